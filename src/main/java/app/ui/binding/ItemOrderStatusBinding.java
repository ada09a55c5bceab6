/*
 * Abstract data binding for the item_order_status layout with no stored views. A subclass
 * implements the three setters that store the status, the selected flag and the click listener.
 * inflate builds it from the layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.OrderStatus;

public abstract class ItemOrderStatusBinding extends ViewDataBinding {
	public View.OnClickListener clickListener;
	public OrderStatus status;
	/**
	 * A boxed Boolean, so it can also be null.
	 */
	public Boolean selected;

	public ItemOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}

	public abstract void setSelected(Boolean selected);

	public abstract void setClickListener(View.OnClickListener clickListener);

	public abstract void setStatus(OrderStatus status);

	public static ItemOrderStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (ItemOrderStatusBinding) ViewDataBinding
				.<ItemOrderStatusBinding>inflateInternal(inflater, R.layout.item_order_status, root, attachToRoot,
						DataBindingUtil.getDefaultComponent());
	}
}
