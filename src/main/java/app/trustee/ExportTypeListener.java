/*
 * Maps the choice made in the export type dialog to a step value in the export view model's
 * stepInput LiveData.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.ui.user.StatisticsExportManualFragment;

import app.ui.dialog.SingleChoiceDialog;

public final class ExportTypeListener implements SingleChoiceDialog.OnChoiceListener {
    public final StatisticsExportManualFragment fragment;

    public ExportTypeListener(StatisticsExportManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected(int index) {
        // Only position 0 yields 1; every other position, for example 1 or 3, yields 2.
        StatisticsExportManualFragment.getViewModel(fragment).stepInput.setValue(Integer.valueOf(index == 0 ? 1 : 2));
    }
}
