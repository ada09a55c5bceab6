/*
 * On dialog confirm, audits the refund of the loaded refund order at the selected petrol station.
 * The request is wrapped in a RefundOrderListLoader, whose LiveData becomes the source of
 * refundResource and is bound through bindResource. Cancel and dismiss do nothing.
 */
package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.RefundOrderListLoader;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.ui.order.OrderDetailFragment;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.RefundOrder;

import java.util.HashMap;

public final class OrderDetailRefundListener implements ConfirmDialog.ConfirmListener {
    public final OrderDetailFragment fragment;
    
    public OrderDetailRefundListener(OrderDetailFragment orderDetailFragment) {
        this.fragment = orderDetailFragment;
    }
    
    @Override
    public void onConfirm() {
        RefundOrderViewModel viewModel = OrderDetailFragment.getViewModel(this.fragment);
        PetrolStation station = viewModel.store.getSelectedPetrolStation().getValue();
        // Both a selected station and a loaded refundOrder are needed, and if either is missing no
        // request is made.
        if (station != null) {
            RefundOrder refundOrder = viewModel.refundOrder.getValue();
            if (refundOrder != null) {
                LiveData<Resource<RefundOrder>> resource;
                OrderRepository orderRepository = viewModel.orderRepository;
                String uuid = station.getUuid();
                String refuelUUID = refundOrder.getRefuelUuid();
                String refundUUID = refundOrder.getRefundUuid();

                // Accepts the refund request
                HashMap<String, Object> body = new HashMap<>();
                body.put("is_accepted", true);
                // One body map instance goes both to auditRefundOrder and to the loader, together
                // with the station uuid and the refund order's refuel and refund ids. The API call
                // and the loader therefore see an identical payload.
                RefundOrderListLoader loader = new RefundOrderListLoader(orderRepository, uuid, refuelUUID, refundUUID, body, orderRepository.getApi().auditRefundOrder(uuid, refuelUUID, refundUUID, body));
                resource = loader.getLiveData();
                viewModel.refundResource.setSource(resource);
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
