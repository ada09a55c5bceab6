/*
 * Abstract base binding for the filter-edit fragment layout. It keeps the toolbar binding, the
 * confirm button, two lists and two text views, and exposes a bindable ConfigViewModel whose
 * setter the concrete binding supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.ConfigViewModel;
import com.jalvera.fuelcard.verification.R;

public abstract class FilterEditBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding appBar;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final RecyclerView editList;
    @NonNull
    public final RecyclerView filterList;
    @Nullable
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public ConfigViewModel viewModel;

    public FilterEditBinding(Object e, View view, int viewId, ToolbarBinding toolbarBinding
            , Button button, View view2, RecyclerView recyclerView, RecyclerView recyclerView2
            , TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5
            , TextView textView6, TextView textView7, View view3) {
        // The third argument goes to ViewDataBinding as its count of observed local fields.
        super(e, view, viewId);
        this.appBar = toolbarBinding;
        // When the layout supplies no toolbar binding, nothing is linked. Otherwise this binding
        // becomes the toolbar binding's container.
        if (this.appBar != null) {
            setContainedBinding(this.appBar);
        }
        this.confirmButton = button;
        this.filterList = recyclerView;
        this.editList = recyclerView2;
        this.titleText = textView;
        this.subtitleText = textView3;
    }

    @NonNull
    public static FilterEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return (FilterEditBinding) inflateInternal(inflater, R.layout.fragment_filter_edit, container, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared here so that callers holding only this base type can set the model.
     */
    public abstract void setViewModel(@Nullable ConfigViewModel viewModel);
}
