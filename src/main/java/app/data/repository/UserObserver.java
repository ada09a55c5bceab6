/*
 * Copies a successfully loaded user into the view model's user field.
 */
package app.data.repository;

import androidx.lifecycle.Observer;

import com.jalvera.fuelcard.verification.vo.User;

import app.api.Resource;

public final class UserObserver implements Observer<Resource<User>> {
    public final VerificationViewModel viewModel;

    public UserObserver(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Resource<User> resource) {
        // A null or non-success resource keeps the current user, while a success with a null
        // result sets the user to null.
        if (resource != null && resource.isSuccess()) {
            viewModel.getUser().setValue(resource.result);
        }
    }

}
