/*
 * Declares the binding type for fragment_refund_order_list. It holds a toolbar and an empty-state
 * view from included layouts, each with its own binding, a list inside a swipe-refresh container,
 * and a RefundListViewModel variable. The constructor stores these and registers both included
 * bindings as contained in this one. inflate() builds it from fragment_refund_order_list with the
 * default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.RefundListViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class RefundOrderListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final ItemBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Holds the last value passed to setViewModel(). RefundOrderListFragmentBindingImpl reads it
     * on each rebind and in onItemClick(), and it may be null.
     */
    public RefundListViewModel mViewModel;

    public RefundOrderListFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding appBar
            , ItemBinding emptyLayout
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // the included bindings point back to this one as their container
        if (appBar != null) {
            setContainedBinding(appBar);
        }
        this.emptyLayout = emptyLayout;
        if (emptyLayout != null) {
            setContainedBinding(emptyLayout);
        }
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable RefundListViewModel viewModel);

    @NonNull
    public static RefundOrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast assumes the binding made for fragment_refund_order_list is a
        // RefundOrderListFragmentBinding.
        return (RefundOrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refund_order_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
