/*
 * Turns a day picked in the date dialog into a Date and publishes it through the statistics detail
 * view model's selectedDate LiveData, whose active observers then receive it.
 */
package app.trustee;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Date;

import app.ui.dialog.SingleDatePickerDialog;
import app.verification.viewmodel.StatisticsViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickedListener implements SingleDatePickerDialog.DateSetListener {
    public final StatisticsDetailFragment fragment;

    public DatePickedListener(StatisticsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(int year, int month, int day) {
        StatisticsViewModel2 viewModel = fragment.viewModel;
        if (viewModel != null) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the hour, minute and
            // second stay at the current clock time.
            Calendar c = Calendar.getInstance();
            c.set(1, year);
            c.set(2, month);
            c.set(5, day);
            MutableLiveData<Date> mutableLiveData = viewModel.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(c, "c");
            mutableLiveData.setValue(c.getTime());
            return;
        }
        // The viewModel field is assigned in the fragment's onCreate, so this fires if a date
        // arrives before that.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
