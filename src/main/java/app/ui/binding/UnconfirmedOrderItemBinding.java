/*
 * Abstract base binding for the unconfirmed-order item layout. It keeps four text views and the
 * bindable order and presenter, and declares the setters that ConfirmableOrderItemBinding
 * implements.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.adapter.UnconfirmedOrderAdapter.UnconfirmedOrderListener;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public abstract class UnconfirmedOrderItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView orderOilText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView timeText;
    /**
     * Read by ConfirmableOrderItemBinding both when binding and when a click arrives; either field
     * may be null.
     */
    @Bindable
    public Order order;
    @Bindable
    public UnconfirmedOrderListener presenter;

    /**
     * index goes to ViewDataBinding as the count of observed local fields.
     */
    public UnconfirmedOrderItemBinding(Object e, View view, int index, ImageView imageView
            , TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(e, view, index);
        this.orderOilText = textView;
        this.statusText = textView2;
        this.amountText = textView3;
        this.timeText = textView4;
    }

    @NonNull
    public static UnconfirmedOrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        // Inflates item_order_un_confirm through inflateInternal with DataBindingUtil's default
        // component; the cast throws ClassCastException if the binding made for that layout is of
        // another type.
        return (UnconfirmedOrderItemBinding) inflateInternal(inflater, R.layout.item_order_un_confirm, container, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPresenter(@Nullable UnconfirmedOrderListener listener);

    public abstract void setOrder(@Nullable Order order);
}
