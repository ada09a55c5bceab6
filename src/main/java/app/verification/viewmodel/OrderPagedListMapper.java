/*
 * Picks the pagedList LiveData out of a PagedListing for a switchMap. A null listing yields null,
 * so switchMap stops forwarding and the last list stays.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class OrderPagedListMapper<I, O> implements Function {
   public static final OrderPagedListMapper INSTANCE = new OrderPagedListMapper<>();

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
