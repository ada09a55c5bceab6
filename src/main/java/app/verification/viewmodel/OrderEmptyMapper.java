/*
 * Picks a listing's loadingState LiveData for switchMap to drive the showEmpty flag; a null
 * listing gives null, which leaves the switched LiveData with no source.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

import com.jalvera.fuelcard.verification.vo.Order;

public final class OrderEmptyMapper<I, O> implements Function {
    public static final OrderEmptyMapper INSTANCE = new OrderEmptyMapper();

    @Override
    public Object apply(Object o) {
        LiveData loadingState = null;
        PagedListing<Order> pagedListings = (PagedListing<Order>) o;
        if (pagedListings != null) {
            loadingState = pagedListings.loadingState;
        }

        return loadingState;
    }
}
