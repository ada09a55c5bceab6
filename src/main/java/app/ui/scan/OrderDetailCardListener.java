/*
 * Handles the confirm button of an order detail dialog by sending a confirm-order request for the
 * loaded order at the selected petrol station. The fragment's RefundOrderViewModel supplies the
 * state and the repository. The returned LiveData becomes the source of orderConfirm and is bound
 * through bindResource, while cancel and dismiss do nothing.
 */
package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.data.repository.OrderRepository;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.ui.order.OrderDetailFragment;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class OrderDetailCardListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailFragment fragment;
    
    public OrderDetailCardListener(OrderDetailFragment orderDetailFragment) {
        fragment = orderDetailFragment;
    }
    
    @Override
    public void onConfirm() {
        RefundOrderViewModel viewModel = OrderDetailFragment.getViewModel(fragment);
        Order order = viewModel.order.getValue();
        // Both the order and the selected station must already be loaded. If either is null, the
        // confirm is dropped with no request and no feedback.
        if (order != null) {
            PetrolStation station = viewModel.store.getSelectedPetrolStation().getValue();
            if (station != null) {
                OrderRepository orderRepository = viewModel.orderRepository;
                String uuid = station.getUuid();
                String uuid2 = order.getUuid();
                FuelCard fuelCard = viewModel.store.getSelectedFuelCard().getValue();
                String cardNo;
                // When no fuel card is selected, or the card has no number, an empty string is
                // sent instead, so confirmOrder never receives null here.
                if (fuelCard == null || (cardNo = fuelCard.getNo()) == null) {
                    cardNo = "";
                }
                
                LiveData<Resource<Order>> resource = orderRepository.confirmOrder(uuid, uuid2, cardNo);
                viewModel.orderConfirm.setSource(resource);
                viewModel.bindResource(resource);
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
