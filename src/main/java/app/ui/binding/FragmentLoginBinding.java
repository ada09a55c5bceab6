/*
 * Declares the typed view fields and view-model slot for the login layout, and inflates that
 * layout into a binding. The abstract class holds nine views that FragmentLoginBindingImpl passes
 * in by position. setViewModel is implemented there: it stores the model in mViewModel and
 * schedules a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.PhoneCodeViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button loginButton;
    @NonNull
    public final CheckBox rememberCheckBox;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final ImageView checkIcon;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView driverTerminalText;
    @NonNull
    public final TextView policyText;
    /**
     * Written by setViewModel in FragmentLoginBindingImpl. It is read again on every
     * executeBindings() pass and by both text listeners at each edit, so they use whichever model
     * was set last.
     */
    public PhoneCodeViewModel mViewModel;

    /**
     * Views arrive by position. FragmentLoginBindingImpl casts its mapped slots in exactly this
     * parameter order, so inserting or reordering a parameter shifts every later view.
     */
    public FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnLogin, CheckBox checkbox, View divider1, EditText edtLoginPhone,
            EditText edtPassword, ImageView imgLogo, ImageView imgPassword, ImageView imgPasswordToggle,
            ImageView imgPhone, ImageView imgCheckIcon, TextView txtAgreement, TextView txtAnd,
            TextView txtDriverTerminal, TextView txtLabel, TextView txtPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = btnLogin;
        this.rememberCheckBox = checkbox;
        this.phoneInput = edtLoginPhone;
        this.passwordInput = edtPassword;
        this.passwordToggle = imgPasswordToggle;
        this.checkIcon = imgCheckIcon;
        this.agreementText = txtAgreement;
        this.driverTerminalText = txtDriverTerminal;
        this.policyText = txtPolicy;
    }

    public abstract void setViewModel(@Nullable PhoneCodeViewModel viewModel);


    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the view tree for fragment_login with the default binding component. The cast
        // holds because the binding created for that layout is a FragmentLoginBinding subclass.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
