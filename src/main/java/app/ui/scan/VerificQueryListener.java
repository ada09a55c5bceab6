package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.ui.order.VerificFragment;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

/**
 * Confirm-dialog callback that cancels the current order; dismiss and cancel do nothing.
 */
public final class VerificQueryListener implements ConfirmDialog.ConfirmListener {
    public final VerificFragment fragment;

    public VerificQueryListener(VerificFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        OrderDetailViewModel viewModel = VerificFragment.requireViewModel(fragment);
        PetrolStation station = viewModel.userRepository.getSelectedPetrolStation().getValue();
        // Without a station or a loaded order nothing is cancelled and no loading is tracked.
        if (station != null) {
            Order order = viewModel.order.getValue();
            if (order != null) {
                // Cancels the order at the current station
                LiveData<Resource<Order>> data = viewModel.orderRepository.cancelOrder(station.getUuid(), order.getUuid());
                // refundTrigger and bindResource get the same LiveData, so loading follows this
                // cancel and the fragment leaves once it succeeds.
                viewModel.refundTrigger.setSource(data);
                viewModel.bindResource(data);
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
