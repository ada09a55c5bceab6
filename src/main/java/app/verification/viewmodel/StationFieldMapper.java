/*
 * Turns a petrol station into display text: kind 0 (FULL_ADDRESS) reads getFullAddress() and kind
 * 1 (NAME) reads getName(). A null station or a null field becomes an empty string, so kinds 0 and
 * 1 never return null to the bound text.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class StationFieldMapper<I, O> implements Function {
   public static final StationFieldMapper FULL_ADDRESS = new StationFieldMapper<>(0);
   public static final StationFieldMapper NAME = new StationFieldMapper<>(1);
   /**
    * Set once by the constructor; selects which field apply reads.
    */
   public final int kind;

   @Override
   public final Object apply(Object value) {
      String text = "";
      String field;
      switch(this.kind) {
      case 0:
         PetrolStation addressStation = (PetrolStation)value;
         if (addressStation != null) {
            field = addressStation.getFullAddress();
            if (field != null) {
               text = field;
            }
         }

         return text;
      case 1:
         PetrolStation nameStation = (PetrolStation)value;
         if (nameStation != null) {
            field = nameStation.getName();
            if (field != null) {
               text = field;
            }
         }

         return text;
      default:
         throw (RuntimeException)null;
      }
   }

   public StationFieldMapper(int kind) {
      this.kind = kind;
   }
}
