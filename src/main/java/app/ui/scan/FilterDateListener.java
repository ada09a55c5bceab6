/*
 * Turns a date chosen in a picker dialog into a filter bound on the ConfigViewModel of the owning
 * FilterEditFragment. Each instance serves one picker, and isStartPicker, fixed at construction,
 * decides whether the date goes to startDate or endDate.
 */
package app.ui.scan;

import androidx.lifecycle.MutableLiveData;

import app.ui.dialog.SingleDatePickerDialog;
import app.verification.viewmodel.ConfigViewModel;

import com.jalvera.fuelcard.verification.ui.order.FilterEditFragment;

import java.util.Calendar;
import java.util.Date;

public final class FilterDateListener implements SingleDatePickerDialog.DateSetListener {
    public final FilterEditFragment fragment;
    public final boolean isStartPicker;

    public FilterDateListener(FilterEditFragment fragment, boolean isStartPicker) {
        this.fragment = fragment;
        this.isStartPicker = isStartPicker;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        Calendar calendar;
        if (this.isStartPicker) {
            ConfigViewModel viewModel = FilterEditFragment.getViewModel(this.fragment);

            // Start of the selected day
            calendar = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month is stored as
            // given, so the dialog must pass Calendar's zero-based month.
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, day);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            MutableLiveData<Date> startDate = viewModel.startDate;
            startDate.setValue(calendar.getTime());
        } else {
            ConfigViewModel viewModel = FilterEditFragment.getViewModel(this.fragment);

            // End of the selected day
            calendar = Calendar.getInstance();
            calendar.set(1, year);
            calendar.set(2, month);
            calendar.set(5, day);
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND. Ending at 23:59:59 while
            // the start picker uses 00:00:00 means that picking the same day for both bounds
            // covers that whole day.
            calendar.set(11, 23);
            calendar.set(12, 59);
            calendar.set(13, 59);
            MutableLiveData<Date> endDate = viewModel.endDate;
            endDate.setValue(calendar.getTime());
        }
    }
}
