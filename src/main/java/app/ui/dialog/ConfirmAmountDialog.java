/*
 * Shows an alert that asks the user to confirm a refuel amount read from the "arg_amount"
 * argument, with the formatted amount highlighted in the message. Pressing confirm calls the
 * listener's onConfirm, and cancel only closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.jalvera.fuelcard.verification.R;

import java.text.DecimalFormat;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

public final class ConfirmAmountDialog extends BaseDialog {
    /**
     * Plain field, not stored in the arguments, so the caller sets it after creating the dialog.
     * When it is null, confirm only closes the alert.
     */
    public ConfirmAmountListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        double amount = 0.0D;
        Bundle args = this.getArguments();
        amount = args != null ? args.getDouble("arg_amount", 0.0D) : 0.0D;
        // "#.##" keeps up to two decimals and drops trailing zeros: 12.5 gives "12.5", 3.456 gives
        // "3.46" and 100.0 gives "100". Missing arguments give "0".
        String formattedAmount = new DecimalFormat("#.##").format(amount);

        String chooseMessage = this.getString(R.string.actual_refuel_amount_s_yuan, new Object[]{formattedAmount});
        SpannableString spannable = new SpannableString(chooseMessage);
        // The accent color covers the message from a fixed character offset to its end.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this.requireContext(), R.color.color_accent)), 7, chooseMessage.length(), 33);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.requireContext(), R.style.DialogAlertPrimary);
        dialogBuilder.setTitle(R.string.confirm_verific);
        dialogBuilder.setMessage(spannable);
        dialogBuilder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmAmountListener confirmListener = ConfirmAmountDialog.this.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }

            }
        });
        dialogBuilder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = dialogBuilder.create();
        return dialog;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }

    public interface ConfirmAmountListener {
        void onConfirm();
    }

}
