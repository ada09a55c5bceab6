/*
 * Declares the view fields for one recharge record list item and a factory that inflates
 * item_recharge_records through the data binding library. The concrete subclass implements the
 * setters for the action handler and for the record the item shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.RechargeRecordsAdapter;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.RechargeRecords;

public abstract class RechargeRecordBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView amountText;
    public final TextView timeText;
    public final TextView statusText;
    public RechargeRecordsAdapter.OnRecordActionListener handler;
    public RechargeRecords record;

    /**
     * The copy button view is accepted to match its mapped layout slot but is not kept in a field.
     * The other six views are stored in the order they are passed.
     */
    public RechargeRecordBinding(Object bindingComponent, View view, int localFieldCount, ImageView btnCopy, ImageView imgIcon, TextView title, TextView subtitle, TextView textView2, TextView textView3, TextView textView4) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = imgIcon;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.amountText = textView2;
        this.timeText = textView3;
        this.statusText = textView4;
    }

    public static RechargeRecordBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return (RechargeRecordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recharge_records, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * handler and record are the layout's two variables; their public fields are assigned by the
     * subclass's implementations of these setters.
     */
    public abstract void setHandler(RechargeRecordsAdapter.OnRecordActionListener recharges);

    public abstract void setRecord(RechargeRecords rechargeRecords);
}
