/*
 * Validates the date range picked for the statistics board and, when it is valid, asks the board's
 * view model to load statistics for it. Otherwise it shows one of two error snackbars.
 */
package app.trustee;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.ui.user.StatisticsBoardFragment;

import java.util.Date;

import app.ui.dialog.DateRangeDialog;
import app.verification.viewmodel.StatisticsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class StatisticsDateRangeListener implements DateRangeDialog.DateRangeListener {
    public final StatisticsBoardFragment fragment;

    public StatisticsDateRangeListener(StatisticsBoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeSelected(Date startDate, Date endDate) {
        // The comparison is strict, so equal start and end times also get the start-after-end
        // message.
        if (endDate.getTime() > startDate.getTime()) {
            // 31 days in milliseconds
            if (endDate.getTime() - startDate.getTime() > 2678400000L) {
                // Exactly 31 days passes the check; 31 days plus one millisecond lands here.
                fragment.showSnackbar(R.string.selected_time_can_not_over_one_month);
            } else {
                StatisticsViewModel viewModel = fragment.mViewModel;
                // mViewModel is the board fragment's field; while it is still null, the range is
                // dropped with an exception instead of loading.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                viewModel.loadStatistics(startDate, endDate);
            }
        } else {
            fragment.showSnackbar(R.string.start_time_cant_larger_than_end_time);
        }
    }
}
