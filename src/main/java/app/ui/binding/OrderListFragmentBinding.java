/*
 * Declares the binding type for fragment_order_list. It holds a toolbar and an empty-state view
 * that come from included layouts and have their own bindings, a search field, a list inside a
 * swipe-refresh container, and an OrderListViewModel variable. The constructor stores these and
 * registers the two included bindings as contained in this one. inflate() builds it from
 * fragment_order_list with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.OrderListViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class OrderListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final EditText editSearch;
    @NonNull
    public final ItemBinding emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;


    /**
     * Holds the last value passed to setViewModel(); it may be null.
     */
    public OrderListViewModel mViewModel;

    /**
     * localFieldCount is how many observable objects the subclass can register;
     * OrderListFragmentBindingImpl passes 3.
     */
    public OrderListFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , ToolbarBinding appBar
            , EditText editSearch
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
        this.editSearch = editSearch;
        this.emptyLayout = emptyLayout;
        if (emptyLayout != null) {
            setContainedBinding(emptyLayout);
        }
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(@Nullable OrderListViewModel viewModel);

    @NonNull
    public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // The cast assumes the binding made for fragment_order_list is an
        // OrderListFragmentBinding.
        return (OrderListFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
