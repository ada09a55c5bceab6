/*
 * Abstract data binding for the fragment_statistics_board layout. It holds the included toolbar
 * binding, a RecyclerView, an icon, the root ConstraintLayout, six text views, and the
 * StatisticsViewModel a subclass stores through setViewModel. The constructor receives every view
 * the layout maps. inflate builds it from the layout resource with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.StatisticsViewModel;
import androidx.databinding.DataBindingUtil;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentStatisticsBoardBinding extends ViewDataBinding {
	public final ToolbarBinding appBarBinding;
	public final RecyclerView recyclerView;
	public final ImageView icon;
	public final ConstraintLayout rootLayout;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView amountText;
	public final TextView priceText;
	public final TextView timeText;
	public final TextView countText;
	public StatisticsViewModel viewModel;

	public FragmentStatisticsBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ToolbarBinding appBarBinding, RecyclerView recyclerView, ImageView empty, ImageView icon,
			TextView locationIcon, TextView endDate, TextView startDate, TextView tag5, TextView tag6, TextView tag7,
			TextView tag8, ConstraintLayout rootLayout, ConstraintLayout tag17, TextView tag18, TextView titleText,
			TextView tag9, TextView tag10, TextView subtitleText, TextView tag11, TextView amountText, TextView tag12,
			TextView priceText, TextView timeText, TextView countText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.appBarBinding = appBarBinding;
		// Makes this the toolbar's containing binding, so a rebind the toolbar asks for is
		// scheduled through this binding.
		setContainedBinding(this.appBarBinding);
		this.recyclerView = recyclerView;
		this.icon = icon;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.amountText = amountText;
		this.priceText = priceText;
		this.timeText = timeText;
		this.countText = countText;
	}

	public abstract void setViewModel(StatisticsViewModel viewModel);

	/**
	 * attachToRoot decides whether the inflated view is added to root; with false, root only
	 * supplies layout parameters.
	 */
	public static FragmentStatisticsBoardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return (FragmentStatisticsBoardBinding) ViewDataBinding
				.<FragmentStatisticsBoardBinding>inflateInternal(inflater, R.layout.fragment_statistics_board, root,
						attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
