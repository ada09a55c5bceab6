/*
 * Picks the pagedList LiveData out of a refund listing for Transformations.switchMap; a null
 * listing maps to null, so the switched LiveData has no source until a new listing arrives.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

import com.jalvera.fuelcard.verification.vo.Order;

public final class RefundListMapper<I, O> implements Function {
    public static final RefundListMapper INSTANCE = new RefundListMapper();

    @Override
    public Object apply(Object o) {
        LiveData pagedList = null;
        PagedListing<Order> pagedListings = (PagedListing<Order>) o;
        if (pagedListings != null) {
            pagedList = pagedListings.pagedList;
        }

        return pagedList;
    }
}
