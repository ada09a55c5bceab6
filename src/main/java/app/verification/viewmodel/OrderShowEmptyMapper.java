/*
 * Picks a listing's loadingState LiveData as the showEmpty source for a switchMap. A null listing
 * returns null, which leaves the flag at its last value.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class OrderShowEmptyMapper<I, O> implements Function {
   public static final OrderShowEmptyMapper INSTANCE = new OrderShowEmptyMapper<>();

   @Override
   public final Object apply(Object value) {
      PagedListing listing = (PagedListing)value;
      LiveData showEmpty;
      if (listing != null) {
         showEmpty = listing.loadingState;
      } else {
         showEmpty = null;
      }

      return showEmpty;
   }
}
