/*
 * Runs on the confirm button of an order detail dialog. The LiveData returned by
 * OrderRepository.cancelOrder becomes the source of orderUpdate and is passed to bindResource,
 * while cancel and dismiss do nothing.
 */
package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.ui.order.OrderDetailFragment;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

/**
 * Confirm handler that cancels the order with the view model's uuid.
 */
public final class OrderDetailQueryListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailFragment fragment;

    public OrderDetailQueryListener(OrderDetailFragment orderDetail) {
        this.fragment = orderDetail;
    }

    @Override
    public void onConfirm() {
        RefundOrderViewModel mModel = OrderDetailFragment.getViewModel(this.fragment);
        PetrolStation gasStation = mModel.store.getSelectedPetrolStation().getValue();
        // Only the selected station is required here, not a loaded order, because the order id
        // comes from the view model's uuid field. With no station, the confirm is ignored.
        if (gasStation != null) {
            LiveData<Resource<Order>> order = mModel.orderRepository.cancelOrder(gasStation.getUuid(), mModel.uuid);
            mModel.orderUpdate.setSource(order);
            mModel.bindResource(order);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onDismiss() {

    }
}
