/*
 * One Function class serves two selectors, which pull either the refresh state or the resource
 * state LiveData out of a PagedListing and return null for a null listing.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.PagedListing;

public final class ResourceStateSelector<I, O> implements Function {

    public static final ResourceStateSelector resourceSelector = new ResourceStateSelector(1);

    public static final ResourceStateSelector refreshSelector = new ResourceStateSelector(0);

    // 0 selects the refresh state, 1 the resource state
    public final int index;

    @Override
    public final Object apply(Object obj) {
        switch(this.index) {
            case 0:
                PagedListing it = (PagedListing) obj;
                return it != null ? it.refreshState : null;
            case 1:
                PagedListing it2 = (PagedListing) obj;
                return it2 != null ? it2.resourceState : null;
            default:
                // Any index other than 0 or 1 throws a NullPointerException, as throw null does in
                // Java.
                throw null;
        }
    }

    public ResourceStateSelector(int index) {
        this.index = index;
    }
}
