/*
 * Abstract data binding for the fragment_channel_token layout. It holds the included toolbar
 * binding, the avatar and three text views, and the view model that a subclass stores from
 * setViewModel. inflate creates it from the layout resource with the default binding component,
 * and the subclass supplies the view lookups and the binding logic.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.OrderDetailViewModel3;
import androidx.databinding.DataBindingUtil;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentChannelTokenBinding extends ViewDataBinding {
	public final ToolbarBinding appBarBinding;
	public final ImageView avatarImage;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView amountText;
	public OrderDetailViewModel3 viewModel;

	public FragmentChannelTokenBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ToolbarBinding appBarBinding, ImageView icon, ImageView imgSuccess, ImageView avatarImage, TextView tag3,
			TextView titleText, TextView subtitleText, TextView amountText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarBinding = appBarBinding;
		// Makes this the toolbar's containing binding, so a rebind the toolbar requests is
		// scheduled through this binding.
		setContainedBinding(this.appBarBinding);
		this.avatarImage = avatarImage;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.amountText = amountText;
	}

	public abstract void setViewModel(OrderDetailViewModel3 viewModel);

	public static FragmentChannelTokenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (FragmentChannelTokenBinding) ViewDataBinding
				.<FragmentChannelTokenBinding>inflateInternal(inflater, R.layout.fragment_channel_token, root,
						attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
