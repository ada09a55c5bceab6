/*
 * Maps a selected petrol station to the live fuel card list for that station, fetched through the
 * view model by the station's uuid.
 */
package app.data.repository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.List;

import app.api.Resource;
import app.util.EmptyLiveData;

public final class StationUuidFunction implements Function<PetrolStation, LiveData<Resource<List<FuelCard>>>> {
    public final VerificationViewModel viewModel;

    public StationUuidFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Resource<List<FuelCard>>> apply(PetrolStation station) {
        // A null station returns EmptyLiveData.empty() instead of fetching cards for a missing
        // uuid.
        if (station != null) {
            return viewModel.fetchFuelCards(station.getUuid());
        }
        return EmptyLiveData.empty();
    }

}
