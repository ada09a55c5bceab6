/*
 * Reacts to the scan screen's confirm dialog. Cancelling navigates up from the scan fragment,
 * confirming sends the restart_preview message to the fragment's capture handler, and dismissing
 * does nothing.
 */
package app.ui.scan;

import android.os.Handler;

import app.ui.dialog.ConfirmDialog;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.order.ScanFragment;
import androidx.navigation.fragment.NavHostFragment;

public final class ScanFragmentListener implements ConfirmDialog.ConfirmListener {
    public final ScanFragment fragment;

    public ScanFragmentListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }

    @Override
    public void onConfirm() {
        Handler handler = fragment.captureHandler;
        // When captureHandler is null the confirmation is dropped and no message is sent.
        if (null != handler) {
            handler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    @Override
    public void onDismiss() {

    }
}
