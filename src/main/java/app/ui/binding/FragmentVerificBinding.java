/*
 * Exposes typed references to the verification layout's views and a slot for an
 * OrderDetailViewModel, and inflates fragment_verific into this binding type. Views are passed in
 * by position and fifteen of them are stored as fields. Several are stored under names that differ
 * from the parameter that supplies them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentVerificBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    /**
     * Typed as TextView; it is taken from the edtHint parameter.
     */
    @NonNull
    public final TextView hintText;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final ImageView logoImage;
    /**
     * This layout's own toolbar, held directly as a Toolbar view rather than through a nested
     * binding.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView resendText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView tipText;
    public OrderDetailViewModel viewModel;

    /**
     * Order matters: with over twenty same-typed TextView parameters, swapping two at the call
     * site still compiles and silently mislabels views.
     */
    public FragmentVerificBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, View divider1, View divider2, TextView edtHint, EditText edtVerificationCode,
            ImageView imgLogo, ImageView imgVerificationIcon, Toolbar toolbar, TextView txtCardNo,
            TextView txtCardNoValue, TextView txtCardStatus, TextView txtCountdown, TextView txtResend,
            TextView txtResendBtn, TextView txtSendError, TextView txtStartDate, TextView txtStartDateValue,
            TextView txtStartTIP, TextView txtSubject, TextView txtSubjectValue, TextView txtTitle,
            TextView txtValidityPeriod, TextView txtValidityPeriodValue, View vSplit1, View vSplit2,
            View vSplit3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = btnSubmit;
        this.hintText = edtHint;
        this.codeInput = edtVerificationCode;
        this.logoImage = imgLogo;
        this.toolbar = toolbar;
        // Field names differ from their sources here: titleText gets txtCardNo, subtitleText
        // txtCardStatus, phoneText txtResendBtn, infoText txtTitle, amountText txtValidityPeriod
        // and tipText txtValidityPeriodValue.
        this.titleText = txtCardNo;
        this.subtitleText = txtCardStatus;
        this.timerText = txtCountdown;
        this.resendText = txtResend;
        this.phoneText = txtResendBtn;
        this.errorText = txtSendError;
        this.noticeText = txtStartTIP;
        this.infoText = txtTitle;
        this.amountText = txtValidityPeriod;
        this.tipText = txtValidityPeriodValue;
    }

    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);


    @NonNull
    public static FragmentVerificBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_verific with the default binding component. The cast relies on that
        // layout's binding extending this class.
        return (FragmentVerificBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verific, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
