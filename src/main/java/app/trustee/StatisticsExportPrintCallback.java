/*
 * A print callback for the manual statistics export screen that reports a failed print through a
 * snackbar on that screen.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.user.StatisticsExportManualFragment;

import java.util.List;

import app.printer.PrintCallback;

public final class StatisticsExportPrintCallback extends PrintCallback {
    /**
     * The screen whose showSnackbar displays the print failure message.
     */
    public final StatisticsExportManualFragment fragment;

    public StatisticsExportPrintCallback(StatisticsExportManualFragment fragment, List list) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrinted(boolean success) {
        // A successful print shows nothing, and the failure, status and output callbacks below
        // show nothing either.
        if (!success) {
            fragment.showSnackbar(R.string.print_fail);
        }
    }

    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onStatus(int code, String message) {
    }

    @Override
    public void onOutput(String message) {
    }
}
