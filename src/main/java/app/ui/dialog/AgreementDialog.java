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
import androidx.appcompat.app.AlertController;

/**
 * A consent dialog whose message holds two tappable links. Every outcome goes through listener,
 * which may be null and is checked at each use.
 */
public final class AgreementDialog extends BaseDialog {

  public AgreementDialog.AgreementListener listener;

  @NonNull @Override public Dialog N0(Bundle savedInstanceState) {
    String string = C(com.jalvera.fuelcard.verification.R.string.agreement_content);

    final SpannableStringBuilder ssb = new SpannableStringBuilder(string);

    ClickableSpan userAgreementSpan = new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        if (widget == null) {
          l.o.c.g.f("widget");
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
          l.o.c.g.f("widget");
          throw null;
        }
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onPrivacyPolicyClicked();
        }
      }
    };

    // 94–100 and 101–107 are fixed character offsets into agreement_content, six characters each.
    // Any edit to that string or its translations must keep them aligned, and text shorter than
    // 107 characters makes setSpan throw.
    ssb.setSpan(userAgreementSpan, 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color1 = k.g.e.a.b(x0(), com.jalvera.fuelcard.verification.R.color.color_primary);
    ssb.setSpan(new ForegroundColorSpan(color1), 94, 100, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    ssb.setSpan(privacyPolicySpan, 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    int color2 = k.g.e.a.b(x0(), com.jalvera.fuelcard.verification.R.color.color_primary);
    ssb.setSpan(new ForegroundColorSpan(color2), 101, 107, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    Context context = this.mContext;
    if (context == null) {
      l.o.c.g.g("mContext");
      throw null;
    }
    k.b.k.g.a builder = new k.b.k.g.a(context, com.jalvera.fuelcard.verification.R.style.AlertDialogTheme);

    AlertController.b params = builder.a;
    params.f = params.a.getText(com.jalvera.fuelcard.verification.R.string.agreement_title);
    AlertController.b messageParams = builder.a;
    messageParams.h = ssb;
    // Both buttons notify the listener, if one is set, before K0 is called.
    builder.b(com.jalvera.fuelcard.verification.R.string.not_used, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onDisagreed();
        }
        K0();
      }
    });
    builder.c(com.jalvera.fuelcard.verification.R.string.agree, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        AgreementListener listener = AgreementDialog.this.listener;
        if (listener != null) {
          listener.onAgreed();
        }
        K0();
      }
    });
    k.b.k.g dialog = builder.a();
    l.o.c.g.b(dialog, "AlertDialog.Builder(mCon…                .create()");
    return dialog;
  }

  @Override public void S(@Nullable Bundle savedInstanceState) {
    super.S(savedInstanceState);
    P0(false);
  }

  @Override public void m0() {
    // 标记生命周期回调已被调用
    this.I = true;

    Dialog dialog = this.l0;
    if (dialog != null) {
      TextView textView = (TextView) dialog.findViewById(android.R.id.message);
      if (textView != null) {
        // ClickableSpans respond to taps only when the TextView has a movement method such as
        // LinkMovementMethod. The message view exists only once the dialog is built, so the method
        // is set here.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
      }
    }
  }

  @Override public void onCleanup() {
  }

  @Override public void Y() {
    super.Y();
  }

  public interface AgreementListener {
    void onAgreed();
    void onDisagreed();
    void onUserAgreementClicked();
    void onPrivacyPolicyClicked();
  }
}
