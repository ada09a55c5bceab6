package app.ui.scan;

import android.os.Handler;

import app.ui.dialog.ConfirmDialog;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.order.ScanFragment;

/**
 * Handles the scan screen's confirm dialog; dismissing it does nothing.
 */
public final class ScanFragmentListener implements ConfirmDialog.ConfirmListener {
    public final ScanFragment fragment;

    public ScanFragmentListener(ScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        k.p.a0.b.K0(this.fragment).g();
    }

    @Override
    public void onConfirm() {
        Handler handler = fragment.captureHandler;
        // With no capture handler, confirming does nothing and the preview is not restarted.
        if (null != handler) {
            handler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    @Override
    public void onDismiss() {

    }
}
