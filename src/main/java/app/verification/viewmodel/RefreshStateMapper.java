/*
 * Selects one of a PagedListing's two state LiveData for a switchMap: kind 0 (REFRESH_STATE)
 * returns refreshState and kind 1 (RESOURCE_STATE) returns resourceState. A null listing yields
 * null in either case, so switchMap detaches and the state keeps its last value.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class RefreshStateMapper<I, O> implements Function {
   public static final RefreshStateMapper REFRESH_STATE = new RefreshStateMapper<>(0);
   public static final RefreshStateMapper RESOURCE_STATE = new RefreshStateMapper<>(1);
   /**
    * Fixed at construction; only 0 and 1 are handled.
    */
   public final int kind;

   @Override
   public final Object apply(Object value) {
      LiveData state;
      switch(this.kind) {
      case 0:
         PagedListing refreshListing = (PagedListing)value;
         if (refreshListing != null) {
            state = refreshListing.refreshState;
         } else {
            state = null;
         }

         return state;
      case 1:
         PagedListing resourceListing = (PagedListing)value;
         if (resourceListing != null) {
            state = resourceListing.resourceState;
         } else {
            state = null;
         }

         return state;
      default:
         throw (RuntimeException)null;
      }
   }

   public RefreshStateMapper(int kind) {
      this.kind = kind;
   }
}
