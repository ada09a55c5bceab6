/*
 * Holds one order for a detail screen. The order passed in is shown immediately; then, if a
 * station is selected, a fresh copy is fetched through OrderRepository and replaces it when it
 * arrives. oilGun, amount and the three trigger fields start empty.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.OrderRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.OilGun;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RechargeRecords;

public final class OrderDetailViewModel extends BaseViewModel {
   public final VerificationViewModel userRepository;
   public final OrderRepository orderRepository;
   public final MediatorLiveData<Order> order;
   public final MutableLiveData<OilGun> oilGun;
   public final MutableLiveData<Double> amount;
   public final SourceLiveData<Resource<Order>> orderTrigger;
   public final SourceLiveData<Resource<Order>> refundTrigger;
   public final SourceLiveData<Resource<RechargeRecords>> rechargeTrigger;

   public OrderDetailViewModel(Order order) {
      this.userRepository = VerificationViewModel.Companion.getInstance();
      this.orderRepository = OrderRepository.Companion.getInstance();
      this.order = new MediatorLiveData<>();
      this.oilGun = new MutableLiveData<>();
      this.amount = new MutableLiveData<>();
      this.orderTrigger = new SourceLiveData<>();
      this.refundTrigger = new SourceLiveData<>();
      this.rechargeTrigger = new SourceLiveData<>();
      // Set before any fetch so the screen has data even if the request never completes. A null
      // order skips the fetch entirely.
      this.order.setValue(order);
      if (order != null) {
         // The station is read once here. If none is selected yet, no fetch happens, and choosing
         // a station later does not start one.
         PetrolStation station = this.userRepository.getSelectedPetrolStation().getValue();
         if (station != null) {
            LiveData<Resource<Order>> orderSource = this.orderRepository.getOrder(station.getUuid(), order.getUuid(), null);
            this.observeResource(orderSource, true);
            this.order.addSource(orderSource, new Observer<Resource<Order>>() {
               @Override
               public final void onChanged(Resource<Order> resource) {
                  // Loading or failed resources without a result leave the earlier order in place
                  // instead of clearing it.
                  if ((resource != null ? resource.result : null) != null) {
                     OrderDetailViewModel.this.order.setValue(resource.result);
                  }

               }
            });
         }
      }

   }
}
