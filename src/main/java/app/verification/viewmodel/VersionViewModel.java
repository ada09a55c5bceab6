/*
 * Requests version information on demand and exposes several values from the shared store. Setting
 * an integer in versionRequest makes a switchMap build a new VersionInfoLoader for a version
 * query. Nothing is requested until a value is set, and a null value yields an empty LiveData.
 * Unlike the other view models, this one extends ViewModel directly, so it has none of
 * BaseViewModel's loading or message wiring.
 */
package app.verification.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.api.Resource;
import app.data.repository.ConfigRepository;
import app.data.repository.VerificationViewModel;
import app.data.repository.VersionInfoLoader;
import app.util.EmptyLiveData;

import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.VersionInfo;

import kotlin.jvm.internal.Intrinsics;

public final class VersionViewModel extends ViewModel {
    public final VerificationViewModel store = VerificationViewModel.Companion.getInstance();
    public final ConfigRepository versionRepository = ConfigRepository.Companion.getInstance();
    public final LiveData<Resource<VersionInfo>> versionInfo;
    public final MutableLiveData<String> message;
    public final LiveData<Boolean> loading;
    public final LiveData<PetrolStation> station;
    public final MediatorLiveData<FuelCard> fuelCard;
    public final MutableLiveData<Integer> versionRequest;

    public VersionViewModel() {
        // message is the store's token LiveData and loading is its hasToken LiveData; neither is
        // computed by this class.
        this.message = store.getToken();
        this.loading = store.getHasToken();
        this.station = store.getSelectedPetrolStation();
        this.fuelCard = store.getSelectedFuelCard();
        this.versionRequest = new MutableLiveData();
        LiveData versionInfo = Transformations.switchMap(this.versionRequest, new Function<Integer, LiveData<Resource<VersionInfo>>>() {
            @Override
            public LiveData<Resource<VersionInfo>> apply(Integer it) {
                // The platform string and the requested integer go to the API call, and the loader
                // also receives the integer itself.
                return (it != null) ? new VersionInfoLoader(versionRepository, it, versionRepository.getApi().getVersionInfo("Android", it)).getLiveData() : EmptyLiveData.empty();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(versionInfo, "Transformations.switchMa\u2026ntLiveData.create()\n    }");
        this.versionInfo = versionInfo;
    }
}
