/*
 * Fetches one petrol station through a retrofit call and, on success, makes it the view model's
 * selected station.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import app.api.NetworkResource;
import retrofit2.Call;

public final class StationLoader extends NetworkResource<PetrolStation> {

    public final VerificationViewModel viewModel;

    public StationLoader(VerificationViewModel viewModel, String stationUuid, String fuelCardNo, Call call) {
        super(call);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(PetrolStation station) {
        // A null body keeps the current selection instead of clearing it.
        if (station != null) {
            viewModel.getSelectedPetrolStation().setValue(station);
        }
    }
}
