/*
 * Shows the platform date picker dialog and forwards the date the user sets to DateSetListener.
 * Canceling reports nothing.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public final class SingleDatePickerDialog extends BaseDialog implements DatePickerDialog.OnDateSetListener {

    public DateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        int year = now.get(1);
        int month = now.get(2);
        int day = now.get(5);
        Context ctx = requireContext();
        // The three values read from now become the picker's initial year, month and day, and this
        // dialog receives the onDateSet callback.
        return new DatePickerDialog(ctx, this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The arguments pass through unchanged, so month keeps DatePicker's zero-based numbering.
        DateSetListener dateSetListener = this.listener;
        if (dateSetListener != null) {
            dateSetListener.onDateSelected(year, month, dayOfMonth);
        }
    }

    @Override
    public void onCleanup() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface DateSetListener {
        void onDateSelected(int i, int i2, int i3);
    }

}
