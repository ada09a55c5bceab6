/*
 * When the amount dialog is confirmed, builds a ReqVerific from the view model's selected oil gun
 * and entered amount. It submits the request for the current order at the selected station through
 * VerifyOrderLoader and passes the resulting LiveData to orderTrigger and bindResource. Nothing is
 * sent unless both a selected station and a loaded order exist.
 */
package app.ui.scan;

import androidx.lifecycle.LiveData;

import app.api.Resource;
import app.data.repository.OrderRepository;
import app.data.repository.VerifyOrderLoader;
import app.ui.dialog.ConfirmAmountDialog;
import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.ui.order.VerificFragment;
import com.jalvera.fuelcard.verification.vo.OilGun;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.request.ReqVerific;

public final class VerificSubmitListener implements ConfirmAmountDialog.ConfirmAmountListener {
    public final VerificFragment fragment;

    public VerificSubmitListener(VerificFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        OrderDetailViewModel viewModel = VerificFragment.requireViewModel(fragment);
        PetrolStation station = viewModel.userRepository.getSelectedPetrolStation().getValue();
        if (station != null) {
            Order order = viewModel.order.getValue();
            if (order != null) {
                OrderRepository repository = viewModel.orderRepository;
                String stationUUID = station.getUuid();
                String orderUuid = order.getUuid();
                OilGun selectedGun;
                Double amount;
                OilGun gun;
                // Missing inputs become zeros instead of failing: with no selected gun, the oil
                // type and gun number are both 0, and a null amount is sent as 0.0. For example, a
                // gun chosen with no amount entered sends that gun's type and number with amount
                // 0.0. oilGun is read once for each of its two fields.
                ReqVerific request = new ReqVerific((selectedGun = viewModel.oilGun.getValue()) != null ? selectedGun.getOilType() : 0,
                        ((amount = viewModel.amount.getValue()) == null ? Double.valueOf(0.0) : amount).doubleValue(),
                        (gun = viewModel.oilGun.getValue()) != null ? gun.getOilGunNo() : 0);
                // Submits the verification and follows its result
                LiveData<Resource<Order>> data = new VerifyOrderLoader(repository, stationUUID, orderUuid, request,
                        repository.getApi().updateRefuelAmount(stationUUID, orderUuid, request)).getLiveData();
                // orderTrigger and bindResource get the same LiveData, so loading follows this
                // submission and the fragment opens the order once it succeeds.
                viewModel.orderTrigger.setSource(data);
                viewModel.bindResource(data);
            }
        }
    }
}
