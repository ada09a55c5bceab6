/*
 * Loads the full record of the station selected in the shared repository and keeps an editable
 * e-mail in step with it. Each selection change starts a PetrolStationLoader built from the
 * station uuid and its getGasStation API call. stationEmail is filled from the loaded record only
 * while it is still empty. emailMatches is recomputed through refreshEmailState whenever the
 * station resource or the typed e-mail changes.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.PetrolStationLoader;
import app.data.repository.VerificationViewModel;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.PetrolStation;

import kotlin.text.StringsKt;

public final class PetrolStationViewModel extends BaseViewModel {
    public final VerificationViewModel repository = VerificationViewModel.Companion.getInstance();

    /**
     * A null selection switches to EmptyLiveData instead of starting a loader.
     */
    public final LiveData<Resource<PetrolStation>> stationLiveData = Transformations.switchMap(repository.getSelectedPetrolStation(), (Function<PetrolStation, LiveData<Resource<PetrolStation>>>) input -> {
        if (input != null) {
            String uuid = input.getUuid();
            return new PetrolStationLoader(repository, uuid,
                    repository.getApi().getGasStation(uuid)).getLiveData();
        } else {
            return EmptyLiveData.empty();
        }
    });

    public final MediatorLiveData<String> stationEmail = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> emailMatches = new MediatorLiveData<>();

    public final SourceLiveData<Resource<PetrolStation>> stationEvents = new SourceLiveData<>();

    public PetrolStationViewModel() {
        observeResource(stationLiveData);
        // Index 0 fills stationEmail from the loaded record; index 1 recomputes emailMatches with
        // the current e-mail.
        stationEmail.addSource(stationLiveData, new StationSourceObserver(0, this));
        emailMatches.addSource(stationLiveData, new StationSourceObserver(1, this));
        // A third source, so edits to the e-mail also recompute the flag; it reads the station
        // from stationLiveData's current value.
        emailMatches.addSource(stationEmail, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                refreshEmailState(PetrolStationViewModel.this, stationLiveData.getValue(), s);
            }
        });
    }

    public static final void refreshEmailState(PetrolStationViewModel viewModel, Resource<PetrolStation> station, String email) {
        if (station != null) {
            if (station.isSuccess()
                    && !(email == null || StringsKt.isBlank(email))) {
                PetrolStation result = station.result;
                String currentEmail = result != null ? result.getEmail() : null;
                // true while the station has no e-mail yet or the entered one differs from it
                viewModel.emailMatches.setValue(
                        currentEmail == null || currentEmail.length() == 0
                                || !currentEmail.equals(email)
                );
            }
        }
    }
}
