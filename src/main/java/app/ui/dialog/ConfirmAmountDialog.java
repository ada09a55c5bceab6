package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.jalvera.fuelcard.verification.R;

import java.text.DecimalFormat;

import k.b.k.g;

public final class ConfirmAmountDialog extends BaseDialog {
    public ConfirmAmountListener listener;

    @Override
    public Dialog N0(Bundle savedInstanceState) {
        double amount = 0.0D;
        Bundle args = this.f_3;
        // Missing arguments or a missing key give 0.0.
        amount = args != null ? args.getDouble("arg_amount", 0.0D) : 0.0D;
        // "#.##" keeps at most two decimals and drops trailing zeros: 12.5 gives "12.5", 12.0
        // gives "12", 3.456 gives "3.46".
        String formattedAmount = new DecimalFormat("#.##").format(amount);

        String chooseMessage = this.D(R.string.actual_refuel_amount_s_yuan, new Object[]{formattedAmount});
        SpannableString spannable = new SpannableString(chooseMessage);
        // Colours from index 7 to the end; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The message must
        // be at least 7 characters long, or setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(k.g.e.a.b(this.x0(), R.color.color_accent)), 7, chooseMessage.length(), 33);
        g.a dialogBuilder = new g.a(this.x0(), R.style.DialogAlertPrimary);
        dialogBuilder.a.f = dialogBuilder.a.a.getText(R.string.confirm_verific);
        dialogBuilder.a.h = spannable;
        dialogBuilder.c(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                ConfirmAmountListener confirmListener = ConfirmAmountDialog.this.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }

            }
        });
        // Cancel has no listener, so ConfirmAmountListener only ever hears confirm.
        dialogBuilder.b(R.string.cancel, null);
        g dialog = dialogBuilder.a();
        return dialog;
    }

    @Override
    public void Y() {

        super.Y();
    }

    @Override
    public void onCleanup() {
    }

    public interface ConfirmAmountListener {
        void onConfirm();
    }

}
