/*
 * Returns a listing's pagedList LiveData for HandoverViewModel's switchMap. A null listing gives
 * null, so switchMap detaches and keeps the previous list.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class PagedListMapper<I, O> implements Function {
   public static final PagedListMapper INSTANCE = new PagedListMapper<>();

   @Override
   public final Object apply(Object value) {
      PagedListing listing = (PagedListing)value;
      LiveData pagedList;
      if (listing != null) {
         pagedList = listing.pagedList;
      } else {
         pagedList = null;
      }

      return pagedList;
   }
}
