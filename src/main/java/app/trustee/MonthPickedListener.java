/*
 * Converts a year and month from the month picker into a Date on the first of that month and
 * publishes it through the statistics detail view model's selectedDate LiveData.
 */
package app.trustee;

import androidx.lifecycle.MutableLiveData;

import java.util.Calendar;
import java.util.Date;

import app.ui.dialog.MonthPickerDialog;
import app.verification.viewmodel.StatisticsViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class MonthPickedListener implements MonthPickerDialog.MonthSelectListener {
    public final StatisticsDetailFragment fragment;

    public MonthPickedListener(StatisticsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthSelected(int year, int month) {
        StatisticsViewModel2 viewModel = fragment.viewModel;
        if (viewModel != null) {
            Calendar c = Calendar.getInstance();
            c.set(1, year);
            c.set(2, month);
            // Field 5 is DAY_OF_MONTH; pinning it to 1 maps every month, short or long, to its
            // first day, with the current time of day kept.
            c.set(5, 1);
            MutableLiveData<Date> mutableLiveData = viewModel.selectedDate;
            Intrinsics.checkExpressionValueIsNotNull(c, "c");
            mutableLiveData.setValue(c.getTime());
            return;
        }
        // The viewModel field is assigned in the fragment's onCreate, so a pick made before that
        // ends in this exception.
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        throw null;
    }
}
