package app.trustee;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.user.StatisticsExportManualFragment;

import java.util.List;

import printer.PrintCallback;

/**
 * Print callback for the manual statistics export; only a failed print reaches the user.
 */
public final class StatisticsExportPrintCallback extends PrintCallback {
    public final StatisticsExportManualFragment fragment;

    public StatisticsExportPrintCallback(StatisticsExportManualFragment fragment, List list) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPrinted(boolean success) {
        // A successful print shows nothing, and the error, progress and message callbacks below
        // show nothing either.
        if (!success) {
            StatisticsExportManualFragment.showMessage(fragment, R.string.print_fail);
        }
    }

    @Override
    public void onPrintError(int code, String message) {
    }

    @Override
    public void onPrintProgress(int position, String percentage) {
    }

    @Override
    public void onPrintMessage(String message) {
    }
}
