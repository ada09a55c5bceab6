package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

/**
 * Abstract binding for an order header row. order and clickListener are binding variables set
 * through the abstract setters.
 */
public abstract class ItemHeadOrderBinding extends ViewDataBinding {

    public Order order;

    public View.OnClickListener clickListener;

    public final TextView oilInfoText;

    public final TextView amountText;

    public final TextView uuidText;

    public final TextView statusText;

    /**
     * imgIcon is accepted but not stored.
     */
    public ItemHeadOrderBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgIcon, TextView oilInfoText, TextView amountText, TextView uuidText, TextView statusText) {
        super(bindingComponent, root, localFieldCount);

        this.oilInfoText = oilInfoText;

        this.amountText = amountText;

        this.uuidText = uuidText;

        this.statusText = statusText;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setOrder(Order order);

    public abstract void setClickListener(View.OnClickListener clickListener);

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
    public static ItemHeadOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemHeadOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_head_order, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
