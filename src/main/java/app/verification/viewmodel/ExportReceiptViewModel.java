/*
 * Drives a receipt-export screen through a chain of LiveData wired once in the constructor. The
 * selected station supplies display text and a default email. The step, which starts at 1, and
 * stepInput together decide canExport, canSubmit and canRetry; each flag is recomputed by
 * ExportStateObserver whenever either input changes. Order results arriving in orders are reduced
 * to an ExportReceiptResult, and either a successful result or a successful refundTrigger moves
 * the step to 3. MediatorLiveData only observes its sources while it has an active observer, so
 * nothing upstream runs until the UI observes the derived fields.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.ExportReceiptResult;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public final class ExportReceiptViewModel extends BaseViewModel {
   public final VerificationViewModel userRepository;
   public final OrderRepository orderRepository;
   public final MediatorLiveData<User> user;
   public final LiveData<PetrolStation> station;
   public final LiveData<String> stationName;
   public final LiveData<String> stationAddress;
   public final MediatorLiveData<String> email;
   public final MutableLiveData<Integer> stepInput;
   public final MediatorLiveData<Boolean> canExport;
   public final MediatorLiveData<Boolean> canSubmit;
   public final MediatorLiveData<Boolean> canRetry;
   public final MutableLiveData<Date> startDate;
   public final LiveData<String> startDateText;
   public final MutableLiveData<Date> endDate;
   public final LiveData<String> endDateText;
   public final MediatorLiveData<Integer> step;
   public final LiveData<Boolean> stepOneFlag;
   public final LiveData<Boolean> stepTwoFlag;
   public final SourceLiveData<Resource<Object>> refundTrigger;
   public final SourceLiveData<Resource<List<Order>>> orders;
   public final MediatorLiveData<ExportReceiptResult> receiptResult;

   public ExportReceiptViewModel() {
      this.userRepository = VerificationViewModel.Companion.getInstance();
      this.orderRepository = OrderRepository.Companion.getInstance();
      this.user = this.userRepository.getUser();
      this.station = this.userRepository.getSelectedPetrolStation();
      this.stationName = Transformations.map(this.station, StationFieldMapper.NAME);
      this.stationAddress = Transformations.map(this.station, StationFieldMapper.FULL_ADDRESS);
      this.email = new MediatorLiveData<>();
      this.stepInput = new MutableLiveData<>();
      this.canExport = new MediatorLiveData<>();
      this.canSubmit = new MediatorLiveData<>();
      this.canRetry = new MediatorLiveData<>();
      this.startDate = new MutableLiveData<>();
      this.startDateText = Transformations.map(this.startDate, DateTextMapper.START_DATE);
      this.endDate = new MutableLiveData<>();
      this.endDateText = Transformations.map(this.endDate, DateTextMapper.END_DATE);
      this.step = new MediatorLiveData<>();
      this.stepOneFlag = Transformations.map(this.step, StepFlagMapper.STEP_ONE);
      this.stepTwoFlag = Transformations.map(this.step, StepFlagMapper.STEP_TWO);
      this.refundTrigger = new SourceLiveData<>();
      this.orders = new SourceLiveData<>();
      this.receiptResult = new MediatorLiveData<>();
      // Fills the email from the station only while the field is null or empty, so a later station
      // change does not overwrite an address already there. Example: with email "" a station
      // emission copies station.getEmail(); once email holds text, later emissions leave it alone.
      this.email.addSource(this.station, new Observer<PetrolStation>() {
         @Override
         public final void onChanged(PetrolStation station) {
            boolean hasEmail = true;
            CharSequence currentEmail = ExportReceiptViewModel.this.email.getValue();
            if (currentEmail == null || currentEmail.length() == 0) {
               hasEmail = false;
            }

            if (!hasEmail && station != null) {
               ExportReceiptViewModel.this.email.setValue(station.getEmail());
            }

         }
      });
      // Each flag listens to both stepInput and step. The observer kind decides which argument the
      // new value fills, and the other argument is read from the view model, so every flag
      // reflects the latest pair whichever input changed last.
      this.canExport.addSource(this.stepInput, new ExportStateObserver(0, this));
      this.canExport.addSource(this.step, new ExportStateObserver(1, this));
      this.canSubmit.addSource(this.stepInput, new ExportStateObserver(2, this));
      this.canSubmit.addSource(this.step, new ExportStateObserver(3, this));
      this.canRetry.addSource(this.stepInput, new ExportStateObserver(4, this));
      this.canRetry.addSource(this.step, new ExportStateObserver(5, this));
      // Loading or failed resources leave receiptResult unchanged.
      this.receiptResult.addSource(this.orders, new Observer<Resource<List<Order>>>() {
         @Override
         public final void onChanged(Resource<List<Order>> res) {
            if (res != null && res.isSuccess()) {
               Collection<Order> result = res.result;
               // A null or empty order list counts as a successful export with no list.
               if (result == null || result.isEmpty()) {
                  ExportReceiptViewModel.this.receiptResult.setValue(new ExportReceiptResult(true, null));
               } else {
                  ArrayList<Order> list = new ArrayList<>();
                  boolean success = true;
                  // Example: a succeeded order plus one whose isRefundAuditing() is true give
                  // success false. The second order enters the list only if it also reports
                  // isSucceed() or isRefunded().
                  for (Order order : res.result) {
                     if (order.isSucceed() || order.isRefunded()) {
                        list.add(order);
                     }

                     success = success && !order.isRefundAuditing();
                  }

                  ExportReceiptViewModel.this.receiptResult.setValue(new ExportReceiptResult(success, list));
               }
            }

         }
      });
      // A successful refund or a successful receipt result moves the step to 3, which turns
      // canRetry on and canExport off.
      this.step.addSource(this.refundTrigger, new Observer<Resource<Object>>() {
         @Override
         public final void onChanged(Resource<Object> res) {
            if (res != null && res.isSuccess()) {
               ExportReceiptViewModel.this.step.setValue(3);
            }

         }
      });
      this.step.addSource(this.receiptResult, new Observer<ExportReceiptResult>() {
         @Override
         public final void onChanged(ExportReceiptResult r) {
            if (r != null && r.isSuccess()) {
               ExportReceiptViewModel.this.step.setValue(3);
            }

         }
      });
      // Step 1 is the state in which canExport can become true. Because setValue is used, the view
      // model has to be built on the main thread.
      this.step.setValue(1);
   }

   public static final void updateCanExport(ExportReceiptViewModel viewModel, Integer input, Integer step) {
      // Example: input 2 with step 1 gives true; input 2 with step 3, or a null input, gives
      // false.
      viewModel.canExport.setValue(input != null && input == 2 && step != null && step == 1);
   }

   public static final void updateCanSubmit(ExportReceiptViewModel viewModel, Integer input, Integer step) {
      // True for input 2 at step 2 or 3.
      viewModel.canSubmit.setValue(input != null && input == 2 && step != null && step > 1);
   }

   public static final void updateCanRetry(ExportReceiptViewModel viewModel, Integer input, Integer step) {
      // True only for input 2 at step 3, the step set after a successful refund or receipt result.
      viewModel.canRetry.setValue(input != null && input == 2 && step != null && step == 3);
   }
}
