/*
 * Declares the bindings for the handover list screen: a toolbar and an empty-state layout included
 * as child bindings, a RecyclerView inside a SwipeRefreshLayout, and a HandoverViewModel variable
 * that a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.fuelcard.verification.R;

import app.verification.viewmodel.HandoverViewModel;

public abstract class HandoverListBinding extends ViewDataBinding {
  public final ToolbarBinding appBarPrimary;

  public final ItemBinding emptyLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass's setViewModel writes this field and also marks the binding dirty, so assigning
   * the field directly schedules no rebind.
   */
  public HandoverViewModel viewModel;

  public HandoverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appBarPrimary, ItemBinding emptyLayout, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarPrimary = appBarPrimary;
    // the included bindings point back to this one
    if (appBarPrimary != null) {
      setContainedBinding(appBarPrimary);
    }
    this.emptyLayout = emptyLayout;
    if (emptyLayout != null) {
      setContainedBinding(emptyLayout);
    }
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setViewModel(HandoverViewModel viewModel);

  /**
   * Inflates fragment_handover_list with the default binding component and casts the result to
   * this type, so the binding made for that layout must extend this class.
   */
  public static HandoverListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (HandoverListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_handover_list, root, attachToRoot, component);
  }
}
