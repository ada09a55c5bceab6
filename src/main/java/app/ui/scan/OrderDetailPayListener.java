/*
 * Handles an order detail dialog confirm by asking the API to pay the loaded order, at the
 * selected petrol station, for the order's own pay amount. The request is wrapped in an
 * OrderByIdLoader, whose LiveData is set as the source of orderCancel and passed to bindResource.
 * Cancel and dismiss do nothing.
 */
package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.data.repository.OrderByIdLoader;
import app.data.repository.OrderRepository;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.ui.order.OrderDetailFragment;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class OrderDetailPayListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailFragment fragment;
    
    public OrderDetailPayListener(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }
    
    @Override
    public void onConfirm() {
        RefundOrderViewModel viewModel = OrderDetailFragment.getViewModel(fragment);
        PetrolStation station = viewModel.store.getSelectedPetrolStation().getValue();
        // The station is checked before the order, and if either is null nothing is sent.
        if (station != null) {
            Order order = viewModel.order.getValue();
            if (order != null) {
                OrderRepository orderRepository = viewModel.orderRepository;
                String uuid = station.getUuid();
                String uuid2 = order.getUuid();
                Integer payAmount = order.getPayAmount();
                
                // payRefuelOrder is invoked here and its result handed to the loader with the same
                // station id, order id and amount, so these values must stay identical. payAmount
                // is an Integer taken straight from the order and can be null.
                OrderByIdLoader loader = new OrderByIdLoader(orderRepository, uuid, uuid2, payAmount, orderRepository.getApi().payRefuelOrder(uuid, uuid2, payAmount));
                LiveData<Resource<Order>> data = loader.getLiveData();
                viewModel.orderCancel.setSource(data);
                viewModel.bindResource(data);
            }
        }
    }
    
    @Override
    public void onCancel() {
    
    }
    
    @Override
    public void onDismiss() {
    
    }
}
