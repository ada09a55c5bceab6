package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Handover;

/**
 * Abstract binding for one handover list row. handover and clickListener are binding variables set
 * through the abstract setters.
 */
public abstract class ItemHandoverBinding extends ViewDataBinding {

    public Handover handover;

    public View.OnClickListener clickListener;

    public final TextView amountText;

    public final TextView countText;

    public final TextView endTimeText;

    public final TextView startTimeText;

    public final TextView volumeText;

    /**
     * Only the five value TextViews are kept. The image, the label views and txtTimeSpace are
     * passed in but dropped.
     */
    public ItemHandoverBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgStation, TextView labelAmount, TextView labelCount, TextView labelVolume, TextView amountText, TextView countText, TextView endTimeText, TextView startTimeText, TextView txtTimeSpace, TextView volumeText) {
        super(bindingComponent, root, localFieldCount);

        this.amountText = amountText;

        this.countText = countText;

        this.endTimeText = endTimeText;

        this.startTimeText = startTimeText;

        this.volumeText = volumeText;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setHandover(Handover handover);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * This inflates a view hierarchy using the specified LayoutInflater.
     *
     * @param inflater  The LayoutInflater used to inflate the binding layout.
     * @param root      The root ViewGroup used for the inflated views. This determines which type
     *                  of LayoutParams apply to the returned view hierarchy, and if attachToRoot
     *                  is true, this is the ViewGroup to which the views will be attached.
     * @param attachToRoot true to attach the inflated views to the root, which makes the
     *                     LayoutParams take effect.
     */
    public static ItemHandoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemHandoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_handover, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

}
