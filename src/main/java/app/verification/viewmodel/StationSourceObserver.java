/*
 * Feeds PetrolStationViewModel's mediators from the station resource, with the behaviour chosen by
 * index. Index 0 copies the loaded station's e-mail into stationEmail, but only while stationEmail
 * is null or empty, so a typed value is not overwritten. Index 1 reruns refreshEmailState with the
 * new resource and the current stationEmail.
 */
package app.verification.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.Resource;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

public final class StationSourceObserver implements Observer {
    public final int index;
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        String noEmail = null;
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
            }
            Resource resource = (Resource) obj;
            PetrolStationViewModel viewModel = (PetrolStationViewModel) owner;
            PetrolStationViewModel.refreshEmailState(viewModel, resource, viewModel.stationEmail.getValue());
            return;
        }
        Resource resource = (Resource) obj;
        CharSequence currentEmail = ((PetrolStationViewModel) owner).stationEmail.getValue();
        if ((currentEmail == null || currentEmail.length() == 0) && resource != null && resource.isSuccess()) {
            MutableLiveData stationEmail = ((PetrolStationViewModel) owner).stationEmail;
            PetrolStation result = (PetrolStation) resource.result;
            stationEmail.setValue(result != null ? result.getEmail() : noEmail);
        }
    }

    public StationSourceObserver(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }
}
