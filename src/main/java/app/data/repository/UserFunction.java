/*
 * Maps a session token to a live load of the current employee through the view model's api; a null
 * or empty token returns EmptyLiveData.empty() and starts no request.
 */
package app.data.repository;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import com.jalvera.fuelcard.verification.vo.User;

import app.api.Resource;
import app.util.EmptyLiveData;

public final class UserFunction implements Function<String, LiveData<Resource<User>>> {
    public final VerificationViewModel viewModel;

    public UserFunction(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public LiveData<Resource<User>> apply(String token) {
        if (token != null && token.length() > 0) {
            return new UserLoader(viewModel, viewModel.getApi().getCurrentEmployee()).getLiveData();
        }
        return EmptyLiveData.empty();
    }

}
