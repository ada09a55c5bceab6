/*
 * Declares the view handles and the view-model slot for the trustee card list layout, and leaves
 * binding FuelCardListViewModel to a concrete subclass. The inflate method builds
 * R.layout.fragment_trustee_card with the default binding component. The constructor registers the
 * included toolbar binding as nested in this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.FuelCardListViewModel;
import com.jalvera.fuelcard.verification.R;

public abstract class FragmentTrusteeCardBinding extends ViewDataBinding {
  public final ToolbarBinding layoutAppBarPrimary;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public FuelCardListViewModel viewModel;

  public FragmentTrusteeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding layoutAppBarPrimary, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAppBarPrimary = layoutAppBarPrimary;
    setContainedBinding(this.layoutAppBarPrimary);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations store the view model and schedule a rebind rather than writing views at once.
   */
  public abstract void setViewModel(FuelCardListViewModel viewModel);

  public static FragmentTrusteeCardBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_trustee_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
