/*
 * Declares the bound view fields for the handover detail screen and a factory that inflates that
 * layout through the data binding library. The concrete subclass supplies the view model setter
 * and the binding logic. The included toolbar binding is registered as a contained binding, so it
 * is rebound together with this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.HandoverViewModel2;

import com.jalvera.fuelcard.verification.R;

public abstract class HandoverDetailBinding extends ViewDataBinding {
    public final ToolbarBinding appBarBinding;
    public final TextView amountText;
    public final TextView countText;
    public final TextView endTimeText;
    public final TextView startTimeText;
    public final TextView stationNameText;
    public HandoverViewModel2 viewModel;
    public final Button button;
    public final EditText editText;

    /**
     * The handoverInfo container and the five label views are accepted to match the mapped layout
     * slots, but they are not kept in fields.
     */
    public HandoverDetailBinding(Object bindingComponent, View view, int localFieldCount, ToolbarBinding appBar, Button button, EditText editText, View handoverInfo, TextView labelAmount, TextView labelCount, TextView labelEndTime, TextView labelStartTime, TextView labelStationName, TextView amount, TextView count, TextView endTime, TextView startTime, TextView stationName) {
        super(bindingComponent, view, localFieldCount);
        this.appBarBinding = appBar;
        setContainedBinding(this.appBarBinding);
        this.button = button;
        this.editText = editText;
        this.amountText = amount;
        this.countText = count;
        this.endTimeText = endTime;
        this.startTimeText = startTime;
        this.stationNameText = stationName;
    }

    /**
     * Inflates fragment_handover_detail with the default binding component and casts the result to
     * this type; when attachToParent is true, the root is added to viewGroup.
     */
    public static HandoverDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (HandoverDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_handover_detail, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(HandoverViewModel2 handoverViewModel2);
}
