/*
 * Gives typed access to nine text views of the user-center layout and a ConfigViewModel2 slot, and
 * inflates fragment_user_center into this binding type. FragmentUserCenterBindingImpl supplies the
 * views by position and stores the model through setViewModel. It rewrites userName and userPhone
 * from the model's user LiveData.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.ConfigViewModel2;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    @NonNull
    public final TextView driverTerminal;
    @NonNull
    public final TextView handover;
    @NonNull
    public final TextView logout;
    @NonNull
    public final TextView myFuelCards;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userPhone;
    @NonNull
    public final TextView rechargeRecords;
    @NonNull
    public final TextView servicePhone;
    @NonNull
    public final TextView setting;
    /**
     * Set by FragmentUserCenterBindingImpl.setViewModel and read again on each executeBindings()
     * pass. With a null model, userName and userPhone are given null text.
     */
    public ConfigViewModel2 mViewModel;

    /**
     * Parameters are positional, and the Impl constructor's casts follow this order: for example,
     * bindings[1] goes into txtUserName and bindings[2] into txtUserPhone.
     */
    public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgUser, TextView txtDriverTerminal, TextView txtHandover, TextView txtLogout,
            TextView txtMyFuelCards, TextView txtUserName, TextView txtUserPhone,
            TextView txtRechargeRecords, TextView txtServicePhone, TextView txtSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverTerminal = txtDriverTerminal;
        this.handover = txtHandover;
        this.logout = txtLogout;
        this.myFuelCards = txtMyFuelCards;
        this.userName = txtUserName;
        this.userPhone = txtUserPhone;
        this.rechargeRecords = txtRechargeRecords;
        this.servicePhone = txtServicePhone;
        this.setting = txtSetting;
    }

    public abstract void setViewModel(@Nullable ConfigViewModel2 viewModel);


    @NonNull
    public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_user_center with the default binding component and casts the result to
        // this type.
        return (FragmentUserCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_center, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
