/*
 * Reacts to the handover confirmation dialog. Confirming moves from the handover screen to the
 * unconfirmed order list, while cancelling or dismissing does nothing.
 */
package app.trustee;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.user.HandoverFragment;

import app.ui.dialog.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class HandoverNavigationListener implements ConfirmDialog.ConfirmListener {
    public final HandoverFragment fragment;

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The controller is resolved from the fragment, so the fragment must still sit in a
        // navigation host when the dialog is confirmed.
        NavController controller = NavHostFragment.findNavController(fragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavC\u2026er(this@HandoverFragment)");
        // ActionOnlyNavDirections carries no arguments, only the action identifier.
        controller.navigate(new ActionOnlyNavDirections(R.id.action_handoverFragment_to_unConfirmOrderListFragment));
    }

    @Override
    public void onDismiss() {
    }

    public HandoverNavigationListener(HandoverFragment fragment) {
        this.fragment = fragment;
    }
}
