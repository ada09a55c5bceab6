package app.ui.dialog;

import android.widget.TextView;

import app.util.DateUtils;

import java.util.Date;

public final class StartDateListener implements DateTimePickerDialog.DateSelectedListener {
   public final DateRangeDialog dialog;

   public StartDateListener(DateRangeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onDateSelected(Date date) {
      // Stores the date that confirm checks. startTimeView is assigned in DateRangeDialog.onCreateView, so it
      // must exist before this runs.
      this.dialog.startDate = date;
      final TextView startTimeView = this.dialog.startTimeView;
      startTimeView.setText(DateUtils.formatDateTime(date));
   }
}
