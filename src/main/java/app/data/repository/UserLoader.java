/*
 * Loader for the current User, created by UserFunction, wrapping its retrofit call in
 * NetworkResource.
 */
package app.data.repository;

import com.jalvera.fuelcard.verification.vo.User;

import app.api.NetworkResource;
import retrofit2.Call;

public final class UserLoader extends NetworkResource<User> {

    public UserLoader(VerificationViewModel viewModel, Call call) {
        super(call);
    }

}
