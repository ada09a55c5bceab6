package app.data.repository;

import com.jalvera.fuelcard.verification.vo.User;

import app.api.NetworkResource;
import p.d_2;

/**
 * Network resource producing the user from call.
 */
public final class UserLoader extends NetworkResource<User> {

    public UserLoader(VerificationViewModel viewModel, d_2 call) {
        super(call);
    }

}
