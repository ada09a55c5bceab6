/*
 * Logs in through a retrofit call and, on a successful response, stores the returned token and
 * user in the shared view model.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.UserInfo;
import com.jalvera.fuelcard.verification.vo.request.ReqLogin;

import app.api.NetworkResource;
import retrofit2.Call;

public final class LoginLoader extends NetworkResource<UserInfo> {
    public final VerificationViewModel viewModel;

    public LoginLoader(VerificationViewModel viewModel, ReqLogin login, Call call) {
        super(call);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(UserInfo info) {
        // A null body leaves any previous token and user in place.
        if (info != null) {
            viewModel.getToken().setValue(info.getToken());
            viewModel.getUser().setValue(info.getUser());
        }
    }
}
