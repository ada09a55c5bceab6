/*
 * Handles a pick in the grid dialog by mapping the chosen position to the oil gun at that index in
 * the current order's station and writing it into the view model's oilGun LiveData. Nothing is
 * written when the order, station or gun list is null.
 */
package app.ui.scan;

import androidx.lifecycle.MutableLiveData;

import app.ui.dialog.GridChoiceDialog;
import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.ui.order.VerificFragment;
import com.jalvera.fuelcard.verification.vo.OilGun;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.List;

public final class OilGunSelectListener implements GridChoiceDialog.GridChoiceListener {
    public final VerificFragment fragment;

    public OilGunSelectListener(VerificFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int i) {
        OrderDetailViewModel viewModel = VerificFragment.requireViewModel(fragment);
        Order order = viewModel.order.getValue();
        if (null != order) {
            PetrolStation station = order.getStation();
            if (null != station) {
                List<OilGun> oilGunList = station.getOilGuns();
                // A negative or out-of-range position is ignored and oilGun keeps its old value;
                // with 3 guns, i = 3 changes nothing.
                if (null != oilGunList && i >= 0 && i < oilGunList.size()) {
                    ((MutableLiveData) viewModel.oilGun).setValue(oilGunList.get(i));
                }
            }
        }
    }
}
