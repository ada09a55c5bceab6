/*
 * Lets the user choose a year and a month, no later than the current ones, with two number pickers
 * inside an alert. The year picker lists every year from 2000 to the calendar's current year, and
 * changing it rebuilds the month picker from createLabels. Confirm converts both picker values
 * back into a year and a zero-based month for MonthSelectListener, and cancel only closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.jalvera.fuelcard.verification.R;

import java.util.Calendar;

import androidx.appcompat.app.AlertDialog;

public final class MonthPickerDialog extends BaseDialog {
    /**
     * Read at creation for the current year and month and never advanced.
     */
    public final Calendar calendar = Calendar.getInstance();
    public MonthSelectListener listener;

    /**
     * Static route to createLabels, used by the year-change listener.
     */
    public static final String[] getLabelsFor(MonthPickerDialog dialog, int lastIndex) {
        return dialog.createLabels(lastIndex);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] yearArr;
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_month, null);
        View findViewById = view.findViewById(R.id.pickerYear);
        final NumberPicker yearPicker = (NumberPicker) findViewById;
        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.pickerMonth);

        int begin = 2000;
        // A clock earlier than 2000 clamps sub to 0, so the list still holds one year.
        int sub = this.calendar.get(Calendar.YEAR) - 2000;
        if (sub < 0) {
            sub = 0;
        }

        int endX = sub;
        // For a current year 12 past 2000, sub and endX are 12 and length is 13. The labels run
        // from "2000" to "2012", and the picker ranges from 1 to 13 and starts on 13, the current
        // year.
        int length = (sub - 0) + 1;
        String[] arr = new String[length];
        for (int i = 0; i < length; i++) {
            arr[i] = String.valueOf(begin + i);
        }
        yearArr = arr;

        yearPicker.setDisplayedValues(yearArr);
        yearPicker.setMinValue(1);
        yearPicker.setMaxValue(length);
        yearPicker.setValue(endX + 1);
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (oldVal != newVal) {
                    String[] labels;
                    MonthPickerDialog dialog = MonthPickerDialog.this;
                    // The current year only offers months up to the current one
                    if (newVal == yearArr.length) {
                        labels = MonthPickerDialog.getLabelsFor(dialog, dialog.calendar.get(Calendar.MONTH));
                    } else {
                        labels = MonthPickerDialog.getLabelsFor(dialog, 11);
                    }

                    // Displayed values are cleared first so that raising the maximum never indexes
                    // the old, shorter label array.
                    monthPicker.setDisplayedValues(null);
                    monthPicker.setMinValue(1);
                    monthPicker.setMaxValue(labels.length);
                    monthPicker.setDisplayedValues(labels);
                }

            }
        });
        // The picker starts on the current year, so the months start capped at the current month:
        // month index 4 gives the labels "1" to "5".
        String[] monthLabels = this.createLabels(this.calendar.get(Calendar.MONTH));
        monthPicker.setDisplayedValues(monthLabels);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(monthLabels.length);
        monthPicker.setWrapSelectorWheel(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), R.style.DialogAlertPrimary);
        builder.setView(view);
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // A year value of 13 and a month value of 5 report 2012 and 4.
                MonthSelectListener monthSelectListener = MonthPickerDialog.this.listener;
                if (monthSelectListener != null) {
                    // Picker values start at 1 for the year 2000 and for January (month 0)
                    monthSelectListener.onMonthSelected(yearPicker.getValue() + 2000 - 1, monthPicker.getValue() - 1);
                }

            }
        });
        builder.setNegativeButton(R.string.cancel, MonthCancelListener.INSTANCE);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * Returns lastIndex + 1 labels numbered from 1. For lastIndex 11 that is "1" to "12".
     */
    public final String[] createLabels(int lastIndex) {
        int length = lastIndex - 0 + 1;
        String[] arr = new String[length];
        for (int i = 0; i < length; i++) {
            arr[i] = String.valueOf(i + 1);
        }
        return arr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }

    public interface MonthSelectListener {
        void onMonthSelected(int year, int month);
    }

    /**
     * Does nothing. The alert still closes after a button click, so cancel only closes the dialog.
     */
    public static final class MonthCancelListener implements DialogInterface.OnClickListener {
        public static final MonthCancelListener INSTANCE = new MonthCancelListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
        }
    }

}
