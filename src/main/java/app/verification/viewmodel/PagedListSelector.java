/*
 * Picks the pagedList LiveData out of a PagedListing, or null for a null listing, for the
 * switchMap in ConfirmableOrderViewModel.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.PagedListing;

public final class PagedListSelector<I, O> implements Function {
    public static final PagedListSelector INSTANCE = new PagedListSelector();

    @Override
    public Object apply(Object obj) {
        PagedListing it = (PagedListing) obj;
        return it != null ? it.pagedList : null;
    }
}
