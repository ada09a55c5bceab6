package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.ui.order.OrderDetailFragment;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

/**
 * Confirm handler that reloads the order using the view model's uuid.
 */
public final class OrderDetailQueryListener implements ConfirmDialog.OnActionListener {
    public final OrderDetailFragment fragment;

    public OrderDetailQueryListener(OrderDetailFragment orderDetail) {
        this.fragment = orderDetail;
    }

    @Override
    public void onConfirm() {
        RefundOrderViewModel mModel = OrderDetailFragment.getViewModel(this.fragment);
        PetrolStation gasStation = mModel.store.gasStation.getValue();
        if (gasStation != null) {
            LiveData<Resource<Order>> order = mModel.orderRepository.getOrder(gasStation.getUuid(), mModel.uuid);
            mModel.orderUpdate.addSource(order);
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
