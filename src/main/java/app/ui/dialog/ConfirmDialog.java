package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalvera.fuelcard.verification.R;

import common.util.StringBuilderUtil;
import k.b.k.g;

/**
 * Built entirely from the arguments arg_title, arg_message, arg_positive_btn_str and
 * arg_negative_btn_str.
 */
public final class ConfirmDialog extends BaseDialog {
    public ConfirmListener listener;

    @Override
    public Dialog N0(Bundle savedInstanceState) {
        g.a builder = new g.a(this.x0(), R.style.DialogAlertPrimary);
        Bundle bundle = this.f_3;
        String text;
        // A non-null arg_title becomes the title. With no title or no arguments, the fallback
        // below uses R.string.hint and otherwise builds the same buttons.
        if (bundle != null) {
            String title = bundle.getString("arg_title");
            if (title != null) {
                text = title;
                builder.a.f = text;
                bundle = this.f_3;
                // The message is null when arg_message is absent.
                builder.a.h = bundle != null ? bundle.getString("arg_message") : null;
                text = C(R.string.confirm);
                bundle = this.f_3;
                String positive;
                if (bundle != null) {
                    // The positive text stays R.string.confirm unless arg_positive_btn_str is set.
                    positive = bundle.getString("arg_positive_btn_str");
                    if (positive != null) {
                        text = positive;
                    }
                }

                builder.a.i = text;
                // K0 runs before onConfirm.
                builder.a.j = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        K0();
                        ConfirmListener listener = ConfirmDialog.this.listener;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                };
                bundle = this.f_3;
                if (bundle != null) {
                    // The negative button exists only when arg_negative_btn_str is non-null;
                    // otherwise only the positive button is shown.
                    String negative = bundle.getString("arg_negative_btn_str");
                    if (negative != null) {
                        text = negative;
                        builder.a.k = text;
                        builder.a.l = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                K0();
                                ConfirmListener listener = ConfirmDialog.this.listener;
                                if (listener != null) {
                                    listener.onCancel();
                                }

                            }
                        };
                        Dialog dialog = builder.a();
                        return dialog;
                    }
                }

                return builder.a();
            }
        }

        // This fallback for a missing title must stay in step with the branch above.
        text = C(R.string.hint);
        builder.a.f = text;
        bundle = this.f_3;
        builder.a.h = bundle != null ? bundle.getString("arg_message") : null;
        text = C(R.string.confirm);
        bundle = this.f_3;
        String positive;
        if (bundle != null) {
            positive = bundle.getString("arg_positive_btn_str");
            if (positive != null) {
                text = positive;
            }
        }

        builder.a.i = text;
        builder.a.j = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                K0();
                ConfirmListener listener = ConfirmDialog.this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        };
        bundle = this.f_3;
        if (bundle != null) {
            String negative = bundle.getString("arg_negative_btn_str");
            if (negative != null) {
                text = negative;
                builder.a.k = text;
                builder.a.l = new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        K0();
                        ConfirmListener listener = ConfirmDialog.this.listener;
                        if (listener != null) {
                            listener.onCancel();
                        }

                    }
                };
                Dialog dialog = builder.a();
                return dialog;
            }
        }

        return builder.a();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        ConfirmListener confirmListener = this.listener;
        if (confirmListener != null) {
            confirmListener.onDismiss();
        }

    }

    @Override
    public void Y() {
        super.Y();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }


    @Override
    public void onCleanup() {
    }

    /**
     * A null negativeText leaves the dialog with no negative button, and a null title falls back
     * to R.string.hint.
     */
    public static final ConfirmDialog newInstance( String title, String message, String confirmText, String negativeText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = StringBuilderUtil.bundleOf("arg_title", title, "arg_message", message);
        bundle.putString("arg_positive_btn_str", confirmText);
        bundle.putString("arg_negative_btn_str", negativeText);
        dialog.B0(bundle);
        return dialog;
    }
}
