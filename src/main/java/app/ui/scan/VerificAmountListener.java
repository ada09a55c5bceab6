package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.RechargeRecordsLoader;
import app.ui.dialog.RechargeDialog;
import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.ui.order.VerificFragment;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RechargeRecords;

public final class VerificAmountListener implements RechargeDialog.OnAmountListener {
    public final VerificFragment fragment;

    public VerificAmountListener(VerificFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Does nothing unless both a gas station and an order are loaded; otherwise the confirmed
     * amount is dropped without notice.
     */
    @Override
    public void onAmountConfirmed(double value) {
        OrderDetailViewModel viewModel = VerificFragment.getViewModel(this.fragment);
        PetrolStation gasStation = viewModel.store.gasStation.getValue();
        if (gasStation != null) {
            Order order = viewModel.order.getValue();
            if (order != null) {
                OrderRepository orderRepository = viewModel.orderRepository;
                String gasStationUUID = gasStation.getUuid();
                String orderUuid = order.getUuid();
                // Amount in cents
                int amountCents = k.b.k.r.X1(value * 100);

                // The same cents value goes to the loader and to the recharge call; for example,
                // 12.5 becomes 1250.0 before it is converted to int.
                RechargeRecordsLoader loader = new RechargeRecordsLoader(orderRepository, gasStationUUID, orderUuid, amountCents, orderRepository.api.recharge(gasStationUUID, orderUuid, amountCents, 0));
                LiveData<Resource<RechargeRecords>> rechargeRecords = loader.asLiveData();
                // The result feeds rechargeTrigger and is also bound as the view model's current
                // resource.
                viewModel.rechargeTrigger.addSource(rechargeRecords);
                viewModel.bindResource(rechargeRecords);
            }
        }
    }
}
