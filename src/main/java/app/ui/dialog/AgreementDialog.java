/*
 * Builds a dialog that cannot be cancelled and shows the agreement text from resources, with two
 * fixed character ranges turned into coloured links. A tap on either link or either button is
 * reported to the optional listener, and the buttons then dismiss the dialog. The link spans are
 * attached in onCreateDialog, but they only respond to taps once onResume gives the message
 * TextView a LinkMovementMethod, so both steps are needed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementDialog extends BaseDialog {

  /**
   * Optional receiver for all four callbacks. Each call site checks it for null, so if it is left
   * unset, taps do nothing and the buttons only dismiss.
   */
  public AgreementDialog.AgreementListener listener;

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    String string = getString(com.jalvera.fuelcard.verification.R.string.agreement_content);

    final SpannableStringBuilder ssb = new SpannableStringBuilder(string);

    ClickableSpan userAgreementSpan = new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        if (widget == null) {
          Intrinsics.checkNotNullParameter(widget, "widget");
          throw null;
        }
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onUserAgreementClicked();
        }
      }
    };

    ClickableSpan privacyPolicySpan = new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        if (widget == null) {
          Intrinsics.checkNotNullParameter(widget, "widget");
          throw null;
        }
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onPrivacyPolicyClicked();
        }
      }
    };

    // Offsets are fixed at 94 to 100 and 101 to 107, with the end exclusive, so each range is six
    // characters. They fit only one wording of the string resource: text shorter than 107
    // characters makes setSpan throw, and reworded text puts the links over the wrong words.
    ssb.setSpan(userAgreementSpan, 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color1 = ContextCompat.getColor(requireContext(), com.jalvera.fuelcard.verification.R.color.color_primary);
    ssb.setSpan(new ForegroundColorSpan(color1), 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    ssb.setSpan(privacyPolicySpan, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color2 = ContextCompat.getColor(requireContext(), com.jalvera.fuelcard.verification.R.color.color_primary);
    ssb.setSpan(new ForegroundColorSpan(color2), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // The base class's context field must be set before this runs; if it is null, the Kotlin
    // helper throws an uninitialized-property exception instead of building the dialog.
    Context context = this.context;
    if (context == null) {
      Intrinsics.throwUninitializedPropertyAccessException("context");
      throw null;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(context, com.jalvera.fuelcard.verification.R.style.AlertDialogTheme);

    builder.setTitle(com.jalvera.fuelcard.verification.R.string.agreement_title);
    builder.setMessage(ssb);
    // Both buttons notify the listener, if one is set, before dismiss is called.
    builder.setNegativeButton(com.jalvera.fuelcard.verification.R.string.not_used, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onDisagreed();
        }
        dismiss();
      }
    });
    builder.setPositiveButton(com.jalvera.fuelcard.verification.R.string.agree, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onAgreed();
        }
        dismiss();
      }
    });
    AlertDialog dialog = builder.create();
    Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(mCon…                .create()");
    return dialog;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Back presses and touches outside the dialog do not close it, so the user leaves through one
    // of the two buttons.
    setCancelable(false);
  }

  @Override public void onResume() {
    // 标记生命周期回调已被调用
    super.onResume();

    Dialog dialog = this.getDialog();
    if (dialog != null) {
      // The message view holds the spanned text, and LinkMovementMethod passes its touches to the
      // ClickableSpans. The dialog has been shown by this point in the lifecycle, so the view can
      // be found; if it is null, this step is skipped.
      TextView textView = (TextView) dialog.findViewById(android.R.id.message);
      if (textView != null) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  @Override public void onCleanup() {
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * onAgreed and onDisagreed come from the positive and negative buttons, and the other two come
   * from the link spans.
   */
  public interface AgreementListener {
    void onAgreed();
    void onDisagreed();
    void onUserAgreementClicked();
    void onPrivacyPolicyClicked();
  }
}
