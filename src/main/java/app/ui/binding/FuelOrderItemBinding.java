/*
 * Declares the binding type for item_fuel_order. It holds final references to five text views and
 * two variables, a Boolean selected flag and an Order, whose setters are left abstract. inflate()
 * builds an instance from item_fuel_order with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public abstract class FuelOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView supplierText;


    /**
     * Hold the last values passed to setSelected() and setOrder(); both may be null.
     */
    public Boolean mSelected;
    public Order mOrder;

    /**
     * A subclass must pass the views in this order: title, status, amount, date, supplier.
     */
    public FuelOrderItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView statusText
            , TextView amountText
            , TextView dateText
            , TextView supplierText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;

        this.statusText = statusText;
        this.amountText = amountText;
        this.dateText = dateText;
        this.supplierText = supplierText;
    }

    public abstract void setSelected(@Nullable Boolean selected);
    public abstract void setOrder(@Nullable Order order);

    @NonNull
    public static FuelOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // The cast assumes the binding made for item_fuel_order is a FuelOrderItemBinding.
        return (FuelOrderItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_order, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
