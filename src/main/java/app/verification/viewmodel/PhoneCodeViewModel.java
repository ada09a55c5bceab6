/*
 * Holds phone and code inputs and derives from each a Boolean that is true only for a non-empty
 * string, using the shared NotEmptyMapper instances. It also exposes the shared config resource,
 * registered with observeResource, and an event source for user-info results.
 */
package app.verification.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.api.Resource;
import app.api.SourceLiveData;
import app.data.repository.ConfigRepository;
import app.data.repository.VerificationViewModel;

import com.jalvera.fuelcard.verification.vo.Config;
import com.jalvera.fuelcard.verification.vo.UserInfo;

public final class PhoneCodeViewModel extends BaseViewModel {
    public final VerificationViewModel repository;
    public final ConfigRepository configRepo;
    public final MutableLiveData<String> phoneInput;
    public final LiveData<Boolean> phoneValid;
    public final MutableLiveData<String> codeInput;
    public final LiveData<Boolean> codeValid;
    public final SourceLiveData<Resource<UserInfo>> userInfoEvents;
    public final LiveData<Resource<Config>> configResult;

    public PhoneCodeViewModel() {
        super();
        repository = VerificationViewModel.Companion.getInstance();
        configRepo = ConfigRepository.Companion.getInstance();
        phoneInput = new MutableLiveData();
        // Stays unset until phoneInput gets a value, then holds null for a null input, false for
        // "" and true for any longer string.
        phoneValid = Transformations.map(phoneInput, NotEmptyMapper.phoneNotEmpty);
        codeInput = new MutableLiveData();
        codeValid = Transformations.map(codeInput, NotEmptyMapper.codeNotEmpty);
        userInfoEvents = new SourceLiveData();
        configResult = configRepo.getConfigs();
        observeResource(configResult);
    }
}
