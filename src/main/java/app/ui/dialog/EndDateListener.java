package app.ui.dialog;

import android.widget.TextView;

import app.util.DateUtils;

import java.util.Date;

public final class EndDateListener implements DateTimePickerDialog.DateSelectedListener {
   public final DateRangeDialog dialog;

   public EndDateListener(DateRangeDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onDateSelected(Date date) {
      // Stores the date that confirm checks. endTimeView is assigned in DateRangeDialog.onCreateView, so it
      // must exist before this runs.
      this.dialog.endDate = date;
      final TextView endTimeView = this.dialog.endTimeView;
      endTimeView.setText(DateUtils.formatDateTime(date));
   }
}
