/*
 * Confirm-dialog handler for the user center screen that logs out on confirm. It takes the
 * fragment's view model, builds a LogoutLoader over its session repository and the api's logout
 * call, and gives the loader's LiveData to the view model's bindResource. Cancel and dismiss do
 * nothing.
 */
package app.trustee;

import app.data.repository.LogoutLoader;
import app.data.repository.VerificationViewModel;
import app.ui.dialog.ConfirmDialog;
import app.verification.viewmodel.ConfigViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class TrusteeCardClickListener implements ConfirmDialog.ConfirmListener {
    public final UserCenterFragment fragment;

    public TrusteeCardClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCancel() {
    }


    @Override
    public void onDismiss() {
    }

    @Override
    public void onConfirm() {
        ConfigViewModel2 viewModel = fragment.mViewModel;
        // Confirming before the fragment has set mViewModel throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        VerificationViewModel sessionRepository = viewModel.sessionRepository;
        viewModel.bindResource(new LogoutLoader(sessionRepository, sessionRepository.getApi().logout()).getLiveData());
    }
}
