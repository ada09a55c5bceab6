/*
 * Logs out through a retrofit call; on success the response body is ignored and the view model's
 * token, user, selected station and selected fuel card are all set to null.
 */
package app.data.repository;

import app.api.NetworkResource;
import retrofit2.Call;

public final class LogoutLoader extends NetworkResource<Object> {

    public final VerificationViewModel viewModel;

    public LogoutLoader(VerificationViewModel viewModel, Call call) {
        super(call);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object body) {
        viewModel.getToken().setValue(null);
        viewModel.getUser().setValue(null);
        viewModel.getSelectedPetrolStation().setValue(null);
        viewModel.getSelectedFuelCard().setValue(null);
    }
}
