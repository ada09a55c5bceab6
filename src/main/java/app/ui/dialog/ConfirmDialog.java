/*
 * Builds a confirmation alert whose title, message and button labels come from the arguments that
 * newInstance packs. A non-null title is used as given, and otherwise the hint string becomes the
 * title. Both paths then set the message, add a positive button labelled with the given text or
 * the confirm string, and add a negative button only when its text is given. Button clicks dismiss
 * and then call onConfirm or onCancel, and each dismissal also reaches onDismiss.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.jalvera.fuelcard.verification.R;

import app.util.text.builder.StringBuilderUtil;
import androidx.appcompat.app.AlertDialog;

public final class ConfirmDialog extends BaseDialog {
    /**
     * Set by the caller after creation. When it is null, the buttons still dismiss but no callback
     * runs.
     */
    public ConfirmListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext(), R.style.DialogAlertPrimary);
        Bundle bundle = this.getArguments();
        String text;
        // This branch handles a non-null title only. A missing bundle or a null title falls
        // through to the hint-titled path below, which repeats the same message and button setup.
        if (bundle != null) {
            String title = bundle.getString("arg_title");
            if (title != null) {
                text = title;
                builder.setTitle(text);
                bundle = this.getArguments();
                builder.setMessage(bundle != null ? bundle.getString("arg_message") : null);
                text = getString(R.string.confirm);
                bundle = this.getArguments();
                String positive;
                if (bundle != null) {
                    positive = bundle.getString("arg_positive_btn_str");
                    if (positive != null) {
                        text = positive;
                    }
                }

                // dismiss runs before onConfirm.
                builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                        ConfirmListener listener = ConfirmDialog.this.listener;
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                });
                // Without a negative label no negative button is added, so only the positive
                // button appears.
                bundle = this.getArguments();
                if (bundle != null) {
                    String negative = bundle.getString("arg_negative_btn_str");
                    if (negative != null) {
                        text = negative;
                        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                dismiss();
                                ConfirmListener listener = ConfirmDialog.this.listener;
                                if (listener != null) {
                                    listener.onCancel();
                                }

                            }
                        });
                        Dialog dialog = builder.create();
                        return dialog;
                    }
                }

                return builder.create();
            }
        }

        // Reached when there are no arguments or "arg_title" is null.
        text = getString(R.string.hint);
        builder.setTitle(text);
        bundle = this.getArguments();
        builder.setMessage(bundle != null ? bundle.getString("arg_message") : null);
        text = getString(R.string.confirm);
        bundle = this.getArguments();
        String positive;
        if (bundle != null) {
            positive = bundle.getString("arg_positive_btn_str");
            if (positive != null) {
                text = positive;
            }
        }

        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
                ConfirmListener listener = ConfirmDialog.this.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        bundle = this.getArguments();
        if (bundle != null) {
            String negative = bundle.getString("arg_negative_btn_str");
            if (negative != null) {
                text = negative;
                builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                        ConfirmListener listener = ConfirmDialog.this.listener;
                        if (listener != null) {
                            listener.onCancel();
                        }

                    }
                });
                Dialog dialog = builder.create();
                return dialog;
            }
        }

        return builder.create();
    }

    /**
     * DialogFragment routes every dismissal here, including the one a button click triggers, so a
     * confirm or cancel also produces onDismiss.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        ConfirmListener confirmListener = this.listener;
        if (confirmListener != null) {
            confirmListener.onDismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * Packs the four strings into the arguments. A null title selects the hint title, a null
     * confirmText falls back to the confirm string, and a null negativeText leaves out the
     * negative button.
     */
    public static final ConfirmDialog newInstance( String title, String message, String confirmText, String negativeText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle bundle = StringBuilderUtil.bundleOf("arg_title", title, "arg_message", message);
        bundle.putString("arg_positive_btn_str", confirmText);
        bundle.putString("arg_negative_btn_str", negativeText);
        dialog.setArguments(bundle);
        return dialog;
    }
}
