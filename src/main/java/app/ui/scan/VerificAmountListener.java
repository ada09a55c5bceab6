/*
 * Receives the amount typed into a recharge dialog on the verification screen and sends a fuel
 * card recharge request for the loaded order at the selected petrol station. The call is wrapped
 * in a RechargeRecordsLoader, whose LiveData becomes the source of rechargeTrigger and is bound
 * through bindResource.
 */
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
import kotlin.math.MathKt;

public final class VerificAmountListener implements RechargeDialog.AmountListener {
    public final VerificFragment fragment;

    public VerificAmountListener(VerificFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAmountEntered(double value) {
        OrderDetailViewModel viewModel = VerificFragment.requireViewModel(this.fragment);
        PetrolStation gasStation = viewModel.userRepository.getSelectedPetrolStation().getValue();
        // If no station is selected or no order is loaded, the entered amount is dropped without a
        // request.
        if (gasStation != null) {
            Order order = viewModel.order.getValue();
            if (order != null) {
                OrderRepository orderRepository = viewModel.orderRepository;
                String gasStationUUID = gasStation.getUuid();
                String orderUuid = order.getUuid();
                // Amount in cents
                int amountCents = MathKt.roundToInt(value * 100);

                RechargeRecordsLoader loader = new RechargeRecordsLoader(orderRepository, gasStationUUID, orderUuid, amountCents, orderRepository.getApi().rechargeFuelCard(gasStationUUID, orderUuid, amountCents, 0));
                LiveData<Resource<RechargeRecords>> rechargeRecords = loader.getLiveData();
                viewModel.rechargeTrigger.setSource(rechargeRecords);
                viewModel.bindResource(rechargeRecords);
            }
        }
    }
}
