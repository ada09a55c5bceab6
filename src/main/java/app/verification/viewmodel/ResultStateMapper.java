/*
 * Chooses which state LiveData of a PagedListing a switchMap follows: kind 0 (REFRESH_STATE) gives
 * refreshState and kind 1 (RESOURCE_STATE) gives resourceState. For a null listing both kinds
 * return null, and switchMap then stops forwarding.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.PagedListing;

public final class ResultStateMapper<I, O> implements Function {
   public static final ResultStateMapper REFRESH_STATE = new ResultStateMapper<>(0);
   public static final ResultStateMapper RESOURCE_STATE = new ResultStateMapper<>(1);
   /**
    * Set by the constructor; only 0 and 1 are handled.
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

   public ResultStateMapper(int kind) {
      this.kind = kind;
   }
}
