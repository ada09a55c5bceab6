/*
 * Abstract data binding for the fragment_station_choose layout. It exposes the toolbar include,
 * search box, list, swipe-to-refresh container, tip text and next button as fields, and holds the
 * BrandFilterViewModel variable. inflate builds it through ViewDataBinding from that layout.
 * setViewModel is implemented by FragmentStationChooseBindingImpl, which stores the model and
 * schedules a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.fuelcard.verification.R;

import app.verification.viewmodel.BrandFilterViewModel;

public abstract class FragmentStationChooseBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding includeAppBar;

  @NonNull
  public final Button btnStepNext;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTip;

  /**
   * The subclass's executeBindings reads this field. When it is null, no selected type name or
   * empty-state value is read.
   */
  public BrandFilterViewModel mViewModel;

  public FragmentStationChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding includeAppBar, Button btnStepNext, EditText editSearch,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeAppBar = includeAppBar;
    // mark this binding as the container of the included one
    if (includeAppBar != null) {
      setContainedBinding(includeAppBar);
    }
    this.btnStepNext = btnStepNext;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTip = tvTip;
  }

  public abstract void setViewModel(@Nullable BrandFilterViewModel viewModel);

  @NonNull
  public static FragmentStationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds only if the layout's binding class is this type; root and attachToRoot follow
    // the usual LayoutInflater rules.
    return (FragmentStationChooseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_station_choose, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
