/*
 * Start-date counterpart of ExportEndDateListener: it writes the date picked in the date-time
 * dialog into the startDate LiveData of the export screen's view model.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.ui.user.StatisticsExportManualFragment;

import java.util.Date;

import app.ui.dialog.DateTimePickerDialog;

public final class ExportStartDateListener implements DateTimePickerDialog.DateSelectedListener {
    public final StatisticsExportManualFragment fragment;

    public ExportStartDateListener(StatisticsExportManualFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(Date date) {
        // The date is stored as given, time part included; setValue requires the main thread.
        StatisticsExportManualFragment.getViewModel(fragment).startDate.setValue(date);
    }
}
