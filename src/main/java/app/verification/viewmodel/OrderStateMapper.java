/*
 * Picks one of a paged listing's two state LiveData for switchMap. The choice is fixed by the
 * index given to one of two shared instances: 0 returns refreshState and 1 returns resourceState.
 * A null listing gives null in either case, so the switched LiveData then has no source.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

import com.jalvera.fuelcard.verification.vo.Order;

public final class OrderStateMapper<I, O> implements Function {
    public final int index;
    public static final OrderStateMapper refreshStateSelector = new OrderStateMapper(0);
    public static final OrderStateMapper resourceStateSelector = new OrderStateMapper(1);

    @Override
    public final Object apply(Object p0) {
        LiveData state;
        int index = this.index;
        LiveData none = null;
        if (index != 0) {
            if (index != 1) {
            } else {
                PagedListing<Order> pagedListing = (PagedListing) p0;
                if (pagedListing != null) {
                    state = pagedListing.resourceState;
                } else {
                    state = none;
                }
                return state;
            }
        } else {
            PagedListing<Order> pagedListing = (PagedListing) p0;
            if (pagedListing != null) {
                state = pagedListing.refreshState;
            } else {
                state = none;
            }
            return state;
        }

        // Reached for any index other than 0 or 1; throw null raises a NullPointerException.
        throw null;
    }

    public OrderStateMapper(int index) {
        this.index = index;
    }
}
