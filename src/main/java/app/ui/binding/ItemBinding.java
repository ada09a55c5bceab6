package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No inflate method and no view model. label, showEmpty and clickListener each have an abstract
 * setter, and showEmpty is a boxed Boolean that may be null.
 */
public abstract class ItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    public String label;
    public Boolean showEmpty;
    public View.OnClickListener clickListener;

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = txtTitle;
    }

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);


    public abstract void setLabel(@Nullable String label);


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
