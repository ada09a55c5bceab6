/*
 * Declares the binding type for item_fuel_card_no, holding a card number, a Boolean flag and a
 * click listener whose setters are left abstract for FuelCardNoBindingImpl. It keeps no view
 * fields, and inflate() builds it from that layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;

public abstract class FuelCardNoBinding extends ViewDataBinding {


    /**
     * Written by the setters and read on each rebind; each may be null.
     */
    public String mCardNo;
    public Boolean mFlag;
    public View.OnClickListener mClickListener;

    public FuelCardNoBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCardNo(@Nullable String cardNo);
    public abstract void setFlag(@Nullable Boolean flag);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static FuelCardNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        return (FuelCardNoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_card_no, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
