/*
 * Receives the end date chosen in the date-time picker and stores it in the endDate LiveData of
 * the export screen's view model, which it looks up through the fragment's static helper.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.ui.user.StatisticsExportManualFragment;

import java.util.Date;

import app.ui.dialog.DateTimePickerDialog;

public final class ExportEndDateListener implements DateTimePickerDialog.DateSelectedListener {
    public final StatisticsExportManualFragment fragment;

    public ExportEndDateListener(StatisticsExportManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        // setValue notifies active observers at once and must run on the main thread.
        StatisticsExportManualFragment.getViewModel(fragment).endDate.setValue(date);
    }
}
