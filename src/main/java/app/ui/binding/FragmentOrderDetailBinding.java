/*
 * Holds typed references to the order-detail layout's views, including the included toolbar's own
 * binding, and inflates fragment_order_detail into a binding of this type. The constructor
 * receives the mapped views by position and keeps twenty-six of them as fields, plus the toolbar
 * binding. The abstract setViewModel and the public viewModel field form the slot for a
 * RefundOrderViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.R;

public abstract class FragmentOrderDetailBinding extends ViewDataBinding {
    /**
     * A nested binding, not a view: the included toolbar layout's views are reached through its
     * appBar and toolbar fields.
     */
    @NonNull
    public final ToolbarBinding toolbarInclude;
    @NonNull
    public final TextView orderNo;
    @NonNull
    public final TextView orderTime;
    @NonNull
    public final TextView stationName;
    @NonNull
    public final TextView plateNumber;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView status;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView fuelType;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView volume;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView payType;
    @NonNull
    public final TextView cardNo;
    @NonNull
    public final TextView driverName;
    @NonNull
    public final TextView driverPhone;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView createTime;
    @NonNull
    public final TextView payTime;
    @NonNull
    public final TextView startTime;
    @NonNull
    public final TextView endTime;
    @NonNull
    public final TextView unitPrice;
    @NonNull
    public final TextView totalPrice;
    @NonNull
    public final TextView couponAmount;
    @NonNull
    public final TextView paidAmount;
    @NonNull
    public final TextView refundAmount;
    @NonNull
    public final TextView serviceFee;
    /**
     * Slot for the model passed to setViewModel; it starts null.
     */
    public RefundOrderViewModel viewModel;

    /**
     * Arguments are positional and most share the TextView type, so the compiler cannot catch two
     * swapped views. The caller's cast order must follow this list exactly.
     */
    public FragmentOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbarLayout, TextView txtOrderNo, TextView txtOrderTime,
            TextView txtStationName, TextView txtPlateNumber, TextView txtAmount, TextView txtStatus,
            ImageView imgStatusIcon, TextView textView2, TextView textView3, TextView textView4,
            TextView textView5, TextView textView6, TextView textView7, TextView textView8,
            TextView txtFuelType, TextView textView10, TextView textView11, TextView textView12,
            TextView textView13, ConstraintLayout goodsLayout, TextView txtPrice, TextView txtVolume,
            TextView txtDiscount, TextView txtPayType, TextView textView18, TextView txtCardNo,
            TextView txtDriverName, TextView textView21, TextView txtDriverPhone, TextView txtRemark,
            TextView textView24, TextView txtCreateTime, TextView textView26, TextView txtPayTime,
            TextView txtStartTime, TextView txtEndTime, TextView txtUnitPrice, TextView txtTotalPrice,
            TextView txtCouponAmount, TextView txtPaidAmount, TextView txtRefundAmount,
            TextView txtServiceFee, View serviceLayout) {
        // _localFieldCount sizes the base class's table of observed objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarInclude = toolbarLayout;
        // the included toolbar binding is contained in this one
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        this.orderNo = txtOrderNo;
        this.orderTime = txtOrderTime;
        this.stationName = txtStationName;
        this.plateNumber = txtPlateNumber;
        this.amount = txtAmount;
        this.status = txtStatus;
        this.statusIcon = imgStatusIcon;
        this.fuelType = txtFuelType;
        this.price = txtPrice;
        this.volume = txtVolume;
        this.discount = txtDiscount;
        this.payType = txtPayType;
        this.cardNo = txtCardNo;
        this.driverName = txtDriverName;
        this.driverPhone = txtDriverPhone;
        this.remark = txtRemark;
        this.createTime = txtCreateTime;
        this.payTime = txtPayTime;
        this.startTime = txtStartTime;
        this.endTime = txtEndTime;
        this.unitPrice = txtUnitPrice;
        this.totalPrice = txtTotalPrice;
        this.couponAmount = txtCouponAmount;
        this.paidAmount = txtPaidAmount;
        this.refundAmount = txtRefundAmount;
        this.serviceFee = txtServiceFee;
    }

    /**
     * Abstract, so each concrete subclass supplies the storing and rebinding. The annotation
     * allows a null model.
     */
    public abstract void setViewModel(@Nullable RefundOrderViewModel viewModel);


    @NonNull
    public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_order_detail with the default binding component. The cast assumes that
        // layout's binding extends this class, and attachToRoot has LayoutInflater's meaning.
        return (FragmentOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_order_detail, root,
                attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
