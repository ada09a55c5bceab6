/*
 * Supplies a listing's loadingState as HandoverViewModel's showEmpty source. A null listing gives
 * null, so switchMap keeps the last flag value.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class ShowEmptyMapper<I, O> implements Function {
   public static final ShowEmptyMapper INSTANCE = new ShowEmptyMapper<>();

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
