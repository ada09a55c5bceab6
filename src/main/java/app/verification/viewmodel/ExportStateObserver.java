/*
 * Joins the two inputs behind each ExportReceiptViewModel flag. One observer is registered per
 * flag and source: kinds 0 and 1 for canExport, 2 and 3 for canSubmit, 4 and 5 for canRetry. On a
 * change, the observer puts the new value in its own slot and reads the other input from the view
 * model, so updates in either order reach the same static update method.
 */
package app.verification.viewmodel;

import androidx.lifecycle.Observer;

public final class ExportStateObserver implements Observer {
   // Even kinds observe the step input, odd kinds observe the step.
   public final int kind;
   /**
    * Held as Object and cast to ExportReceiptViewModel in every branch, so any other type fails
    * with ClassCastException on the first change.
    */
   public final Object viewModel;

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         Integer it = (Integer)value;
         ExportReceiptViewModel model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanExport(model, it, model.step.getValue());
         break;
      case 1:
         it = (Integer)value;
         model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanExport(model, model.stepInput.getValue(), it);
         break;
      case 2:
         it = (Integer)value;
         model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanSubmit(model, it, model.step.getValue());
         break;
      case 3:
         it = (Integer)value;
         model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanSubmit(model, model.stepInput.getValue(), it);
         break;
      case 4:
         it = (Integer)value;
         model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanRetry(model, it, model.step.getValue());
         break;
      case 5:
         it = (Integer)value;
         model = (ExportReceiptViewModel)this.viewModel;
         ExportReceiptViewModel.updateCanRetry(model, model.stepInput.getValue(), it);
         break;
      default:
         throw (RuntimeException)null;
      }

   }

   public ExportStateObserver(int kind, Object viewModel) {
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
