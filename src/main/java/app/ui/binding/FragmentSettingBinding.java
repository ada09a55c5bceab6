package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.AutoPrintViewModel;

import com.jalvera.fuelcard.verification.R;

/**
 * Abstract binding for the settings fragment layout. viewModel is set through setViewModel, and
 * the final fields hold the views the layout binds.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    public AutoPrintViewModel viewModel;

    public final ToolbarBinding appBarPrimary;

    public final ConstraintLayout rootLayout;

    public final SwitchCompat privateSwitch;

    /**
     * ivPrivate and txtAutoPrint are accepted but not kept as fields.
     */
    public FragmentSettingBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding appBarPrimary, ConstraintLayout rootLayout, ImageView ivPrivate, SwitchCompat privateSwitch, TextView txtAutoPrint) {
        super(bindingComponent, root, localFieldCount);

        this.appBarPrimary = appBarPrimary;
        // The included toolbar binding may be null. When it is present, this binding becomes its
        // container.
        if (this.appBarPrimary != null) {
            setContainedBinding(this.appBarPrimary);
        }

        this.rootLayout = rootLayout;

        this.privateSwitch = privateSwitch;
    }

    public abstract void setViewModel(AutoPrintViewModel viewModel);

    /**
     * This inflates a view hierarchy using the specified LayoutInflater.
     *
     * @param inflater  The LayoutInflater used to inflate the binding layout.
     * @param root      The root ViewGroup used for the inflated views. This determines which type
     *                  of LayoutParams apply to the returned view hierarchy, and if attachToRoot
     *                  is true, this is the ViewGroup to which the views will be attached.
     * @param attachToRoot true to attach the inflated views to the root, which makes the
     *                     LayoutParams take effect.
     */
    public static FragmentSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
