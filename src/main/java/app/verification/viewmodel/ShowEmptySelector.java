/*
 * Picks the loadingState LiveData out of a PagedListing, or null for a null listing;
 * ConfirmableOrderViewModel builds showEmpty from it.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.api.PagedListing;

public final class ShowEmptySelector<I, O> implements Function {

    public static final ShowEmptySelector INSTANCE = new ShowEmptySelector();

    @Override
    public Object apply(Object obj) {
        PagedListing it = (PagedListing) obj;
        return it != null ? it.loadingState : null;
    }
}
