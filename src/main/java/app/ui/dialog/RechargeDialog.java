/*
 * Collects a recharge amount in an alert whose input field carries a DecimalInputFilter. The
 * positive button's click handling is replaced once the dialog shows, so the dialog stays open
 * until non-empty text is entered. It then dismisses and reports the parsed value to
 * AmountListener, while cancel only closes.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.jalvera.fuelcard.verification.R;

import app.util.DecimalInputFilter;

public final class RechargeDialog extends BaseDialog {
    /**
     * Assigned in onCreateDialog. The confirm handler reads its text on each click.
     */
    public EditText amountInput;
    public AmountListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(this.requireContext()).inflate(R.layout.dialog_recharge, null);
        this.amountInput = (EditText) view.findViewById(R.id.editAmount);
        EditText editText = this.amountInput;

        // Filters are set only when the layout holds the editAmount view.
        if (editText != null) {
            editText.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(7, 2)});
        }

        // The builder registers no positive listener. The real one is attached in onShow, because
        // the alert's buttons are available only once it has shown.
        AlertDialog dialog = (new AlertDialog.Builder(this.requireContext(), R.style.DialogAlertPrimary))
                .setView(view)
                .setTitle(R.string.apply_for_recharge)
                .setPositiveButton(R.string.confirm, null)
                .setNegativeButton(R.string.cancel, RechargeDialog.AmountCancelListener.INSTANCE)
                .create();
        // The positive button gets its own listener so an empty amount keeps the dialog open
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                // Setting the button's own View listener replaces the alert's click handling,
                // which would otherwise close the alert after the click.
                dialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        String amount = null;


                        if(amountInput!=null){
                            Editable et = amountInput.getText();
                            if(et!=null){
                                amount = et.toString();
                            }

                        }
                        // Empty text, or no input view, keeps the dialog open and returns focus to
                        // the field. Non-empty text runs dismiss before the parsed amount reaches the
                        // listener.
                        if (amount != null && amount.length() > 0) {
                            dismiss();
                            AmountListener listener = RechargeDialog.this.listener;
                            if (listener != null) {
                                // Text such as "12.5" reaches the listener as 12.5.
                                listener.onAmountEntered(Double.parseDouble(amount));
                            }
                        } else {
                            EditText input = RechargeDialog.this.amountInput;
                            if (input != null) {
                                input.requestFocus();
                            }
                        }

                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCleanup() {
    }

    /**
     * Receives the amount parsed from the input text.
     */
    public interface AmountListener {
        void onAmountEntered(double amount);
    }


    /**
     * No-op listener, so cancel only closes the alert.
     */
    public static final class AmountCancelListener implements DialogInterface.OnClickListener {
        public static final AmountCancelListener INSTANCE = new AmountCancelListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
        }
    }

}
