/*
 * Maps the export step to Boolean flags. Each kind compares the step with a threshold, 2 for
 * STEP_TWO and 1 for STEP_ONE, and yields true only when the step is strictly above it. A null
 * step gives false.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;

public final class StepFlagMapper<I, O> implements Function {
   public static final StepFlagMapper STEP_TWO = new StepFlagMapper<>(0);
   public static final StepFlagMapper STEP_ONE = new StepFlagMapper<>(1);
   public final int kind;

   @Override
   public final Object apply(Object value) {
      // Result of comparing the step with the threshold: -1 below, 0 equal, 1 above.
      int comparison = -1;
      // Example: STEP_TWO with step 2 sets comparison to 0 and returns false, and with step 3
      // returns true. STEP_ONE returns false for step 1 and true for steps 2 and 3.
      boolean flag = false;
      switch(this.kind) {
      case 0:
         Integer stepTwo = (Integer)value;
         if (stepTwo != null) {
            int stepTwoValue = stepTwo;
            if (stepTwoValue >= 2) {
               if (stepTwoValue == 2) {
                  comparison = 0;
               } else {
                  comparison = 1;
               }
            }

            if (comparison > 0) {
               flag = true;
            }
         }

         return flag;
      case 1:
         Integer stepOne = (Integer)value;
         if (stepOne != null) {
            int stepOneValue = stepOne;
            if (stepOneValue >= 1) {
               if (stepOneValue == 1) {
                  comparison = 0;
               } else {
                  comparison = 1;
               }
            }

            if (comparison > 0) {
               flag = true;
            }
         }

         return flag;
      default:
         throw (RuntimeException)null;
      }
   }

   public StepFlagMapper(int kind) {
      this.kind = kind;
   }
}
