/*
 * Declares the binding type for the item_fuel_card layout. It holds final references to an image
 * view and three text views, plus a FuelCardStatistics variable whose setter is left abstract for
 * FuelCardItemBindingImpl to fill in. inflate() builds an instance from that layout with the
 * default binding component.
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

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCardStatistics;

public abstract class FuelCardItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;

    /**
     * Holds the last value passed to setStatistics(). executeBindings() in FuelCardItemBindingImpl
     * reads it, and it may be null.
     */
    public FuelCardStatistics mStatistics;

    public FuelCardItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , TextView titleText
            , TextView amountLabel
            , TextView amountText
            , TextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.amountText = amountText;
        this.dateText = dateText;
    }

    public abstract void setStatistics(@Nullable FuelCardStatistics statistics);

    @NonNull
    public static FuelCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // The cast assumes the binding made for item_fuel_card is a FuelCardItemBinding.
        return (FuelCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
