package app.data.repository;

import app.api.NetworkResource;
import p.d_2;

public final class LogoutLoader extends NetworkResource<Object> {

    public final VerificationViewModel viewModel;

    public LogoutLoader(VerificationViewModel viewModel, d_2 call) {
        super(call);
        this.viewModel = viewModel;
    }

    /**
     * Any successful response clears token, user, station and card, whatever the body holds.
     */
    @Override
    public void onSuccess(Object body) {
        viewModel.token.setValue(null);
        viewModel.user.setValue(null);
        viewModel.petrolStation.setValue(null);
        viewModel.fuelCard.setValue(null);
    }
}
