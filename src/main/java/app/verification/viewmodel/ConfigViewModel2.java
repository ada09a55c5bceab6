/*
 * Exposes the selected station, the user and the app configuration from shared repositories. It
 * copies the customer service phone and the driver invite URL out of each configuration result
 * into their own LiveData. The copy runs through a forever observer that is attached in the
 * constructor and detached in onCleared.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.api.Resource;
import app.data.repository.ConfigRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.User;

public final class ConfigViewModel2 extends BaseViewModel {

    public final VerificationViewModel sessionRepository;
    public final ConfigRepository configRepository;
    public final LiveData<PetrolStation> selectedStation;
    public final LiveData<User> user;
    public final LiveData<Resource<Config>> configResource;
    public final MutableLiveData<String> customerServicePhone;
    public final MutableLiveData<String> driverInviteUrl;
    public final Observer<Resource<Config>> configObserver;

    public ConfigViewModel2() {
        super();

        this.sessionRepository = VerificationViewModel.Companion.getInstance();
        this.configRepository = ConfigRepository.Companion.getInstance();
        // 选中的油站
        selectedStation = this.sessionRepository.getSelectedPetrolStation();
        // 司机信息
        user = this.sessionRepository.getUser();
        // 配置信息
        configResource = this.configRepository.getConfigs();
        // 客服联系电话
        customerServicePhone = new MutableLiveData();
        // 司机邀请地址
        driverInviteUrl = new MutableLiveData();
        configObserver = new Observer<Resource<Config>>() {
            @Override
            public void onChanged(Resource<Config> configResource) {
                // Any result with a non-null payload is copied whatever its status; a result
                // without a payload leaves both fields at their previous values.
                if (configResource != null && configResource.result != null) {
                    customerServicePhone.setValue(configResource.result.getCustomerServicePhone());
                    driverInviteUrl.setValue(configResource.result.getDriverInviteUrl());
                }
            }
        };

        // Observing forever keeps the two copied fields updated while no view observes
        // configResource.
        configResource.observeForever(configObserver);
        observeResource(configResource);
    }

    /**
     * True only when a station is selected and that station has a non-null UUID; because it reads
     * the current value, it returns false before the repository has emitted a station.
     */
    public final boolean hasSelectedStation() {
        PetrolStation petrolStation = selectedStation.getValue();
        String uuid = petrolStation != null ? petrolStation.getUuid(): null;
        return uuid != null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        configResource.removeObserver(configObserver);
    }
}
