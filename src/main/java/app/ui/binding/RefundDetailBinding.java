/*
 * Binds a refund view model to a refund-detail screen that includes a toolbar layout.
 * executeBindings reads the refund order and the original order from two LiveData and fills texts,
 * text colors, visibilities and a status icon. mDirtyFlags uses bit 1 for the refund order, 2 for
 * the order, 8 for setViewModel and 16 for invalidateAll, and masks 25 and 26 select the refund
 * and order blocks. During a pass, higher bits are ORed into a local copy to record which branch
 * of each conditional is needed, and the status icon and color are derived through them.
 * Invalidation, pending checks, the lifecycle owner and execution are all forwarded to the
 * included toolbar binding so both stay in step.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.verification.viewmodel.RefundOrderViewModel;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.RefundOrder;

public class RefundDetailBinding extends FragmentOrderDetailBinding {

    /**
     * Describes the one included toolbar layout and the slot its binding lands in.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views without binding expressions, mapped to slots 29 to 45 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Request bits 1 to 16, changed only under the lock on this; the branch bits set in
     * executeBindings live only in its local copy.
     */
    public long mDirtyFlags;
    public final LinearLayout rootLayout;
    /**
     * Container at slot 12 whose visibility follows whether the order is a refund order.
     */
    public final ConstraintLayout mboundView12;

    static {
        // 46 is the size of the mapped-view array, one slot per view and include.
        ViewDataBinding.IncludedLayouts fVar = new ViewDataBinding.IncludedLayouts(46);
        sIncludes = fVar;
        // The toolbar layout is included inside view 0 and its binding is stored in slot 28, which
        // the constructor passes on as toolbarInclude.
        fVar.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{28}, new int[]{R.layout.layout_app_bar_primary});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewOrderInfo, 29);
        sViewsWithIds.put(R.id.labelStationName, 30);
        sViewsWithIds.put(R.id.txtOrderNoLabel, 31);
        sViewsWithIds.put(R.id.labelTime, 32);
        sViewsWithIds.put(R.id.txtGunNoLabel, 33);
        sViewsWithIds.put(R.id.txtOilTypeLabel, 34);
        sViewsWithIds.put(R.id.txtRefuelMoneyLabel, 35);
        sViewsWithIds.put(R.id.labelOilVol, 36);
        sViewsWithIds.put(R.id.labelIsVerific, 37);
        sViewsWithIds.put(R.id.labelRefundUUID, 38);
        sViewsWithIds.put(R.id.labelRefundStu, 39);
        sViewsWithIds.put(R.id.labelRefundReasons, 40);
        sViewsWithIds.put(R.id.labelRefundType, 41);
        sViewsWithIds.put(R.id.labelRefundRemark, 42);
        sViewsWithIds.put(R.id.labelAuditReason, 43);
        sViewsWithIds.put(R.id.labelAuditDesc, 44);
        sViewsWithIds.put(R.id.lytContainer, 45);
    }

    public RefundDetailBinding(DataBindingComponent d, View root) {
        // mapBindings fills the 46 slots with the tagged views, the included toolbar binding and
        // the ids listed above.
        this(d, root, mapBindings(d, root, 46, sIncludes, sViewsWithIds));
    }

    private RefundDetailBinding(DataBindingComponent d, View root, Object[] bindings) {
        super(d, root, 3, (ToolbarBinding) bindings[28], (TextView) bindings[23], (TextView) bindings[22], (TextView) bindings[27], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[25], (ImageView) bindings[1], (TextView) bindings[44], (TextView) bindings[43], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[40], (TextView) bindings[42], (TextView) bindings[39], (TextView) bindings[15], (TextView) bindings[41], (TextView) bindings[38], (TextView) bindings[30], (TextView) bindings[32], (ConstraintLayout) bindings[45], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[6], (TextView) bindings[33], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[34], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[31], (TextView) bindings[8], (TextView) bindings[35], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[29]);
        // invalidateAll at the end of the constructor replaces this with 16 so the first pass
        // binds every view.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.orderNo.setTag(null);
        this.orderTime.setTag(null);
        this.stationName.setTag(null);
        this.plateNumber.setTag(null);
        this.amount.setTag(null);
        this.status.setTag(null);
        this.statusIcon.setTag(null);
        this.fuelType.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[12];
        this.mboundView12 = constraintLayout;
        constraintLayout.setTag(null);
        this.payTime.setTag(null);
        this.startTime.setTag(null);
        this.discount.setTag(null);
        this.payType.setTag(null);
        this.cardNo.setTag(null);
        this.driverName.setTag(null);
        this.driverPhone.setTag(null);
        this.remark.setTag(null);
        this.createTime.setTag(null);
        this.volume.setTag(null);
        this.totalPrice.setTag(null);
        this.endTime.setTag(null);
        this.unitPrice.setTag(null);
        this.price.setTag(null);
        this.couponAmount.setTag(null);
        this.paidAmount.setTag(null);
        this.refundAmount.setTag(null);
        this.serviceFee.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change reported during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RefundOrderViewModel refundOrderViewModel = this.viewModel;
        // Defaults stand when the view model or a value is null: texts bind as null, flags as
        // false, and canAudit stays a null Boolean.
        String description = null;
        String auditReason = null;
        String refundStatusName = null;
        String typeName = null;
        String reason = null;
        String auditDescription = null;
        String refundUuid = null;
        Order order = null;
        String orderStationName = null;
        int confirmTextColor = 0;
        String timeLabel = null;
        boolean canCancel = false;
        boolean canShowChannelToken = false;
        boolean canConfirm = false;
        boolean isRefundOrder = false;
        boolean succeed = false;
        boolean canPay = false;
        boolean success = false;
        Boolean canAudit = null;
        String statusText = null;
        String uuid = null;
        String amountStr = null;
        String payTimeStr = null;
        String timeStr = null;
        String oilGunNoStr = null;
        String oilVolumeStr = null;
        String orderConfirmStr = null;
        String refundTimeStr = null;
        // 27 is the union of 16, 8, 2 and 1, so this runs when either the refund block or the
        // order block needs data.
        if ((dirtyFlags & 27) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<RefundOrder> refundOrderLiveData = refundOrderViewModel != null ? refundOrderViewModel.refundOrder : null;
                // Slot 0 observes the refund order; its changes set bit 1 through onFieldChange.
                updateLiveDataRegistration(0, refundOrderLiveData);
                RefundOrder refundOrder = refundOrderLiveData != null ? refundOrderLiveData.getValue() : null;
                if (refundOrder != null) {
                    description = refundOrder.getDescription();
                    auditReason = refundOrder.getAuditReason();
                    refundStatusName = refundOrder.getStatusName();
                    typeName = refundOrder.getTypeName();
                    reason = refundOrder.getReason();
                    auditDescription = refundOrder.getAuditDescription();
                    refundUuid = refundOrder.getRefundUuid();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<Order> orderLiveData = refundOrderViewModel != null ? refundOrderViewModel.order : null;
                // Slot 1 observes the order; its changes set bit 2.
                updateLiveDataRegistration(1, orderLiveData);
                order = orderLiveData != null ? (Order) orderLiveData.getValue() : null;
                boolean needConfirmOnSucceed = false;
                boolean refunded = false;
                if (order != null) {
                    orderStationName = order.getStationName();
                    canCancel = order.getCanCancel();
                    canAudit = order.getCanAudit();
                    statusText = order.getStatusName();
                    canShowChannelToken = order.getCanShowChannelToken();
                    uuid = order.getUuid();
                    amountStr = order.getAmountStr();
                    payTimeStr = order.getPayTimeStr();
                    canConfirm = order.getCanConfirm();
                    needConfirmOnSucceed = order.isNeedConfirmOnSucceed();
                    isRefundOrder = order.isRefundOrder();
                    // timeStr holds the order's non-null oil type name, which is later shown in
                    // driverName.
                    timeStr = order.getNonnullOilTypeName();
                    oilGunNoStr = order.getOilGunNoStr();
                    oilVolumeStr = order.getOilVolumeStr();
                    succeed = order.isSucceed();
                    canPay = order.getCanPay();
                    refunded = order.isRefunded();
                    orderConfirmStr = order.getOrderConfirmStr();
                    refundTimeStr = order.getRefundTimeStr();
                    success = order.isSuccess();
                }
                // Extra flag bits mark which branch of each conditional binding expression is needed
                if ((dirtyFlags & 26) != 0) {
                    // 65536 or 32768 records which confirm-color branch applies.
                    dirtyFlags |= needConfirmOnSucceed ? 65536L : 32768L;
                }
                if ((dirtyFlags & 26) != 0) {
                    // 256 or 128 records which time-label branch applies.
                    dirtyFlags |= refunded ? 256L : 128L;
                }
                if ((dirtyFlags & 26) != 0) {
                    // A successful order sets 0x1000 and 0x4000 for the success icon and green
                    // color; otherwise 0x800 and 0x2000 request the fail-or-wait icon and color
                    // computed below.
                    if (success) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    }
                }
                // Confirm text is red when the order needs confirming on success, otherwise the
                // normal text color; it is applied to cardNo together with orderConfirmStr.
                confirmTextColor = getColorFromResource(this.cardNo, needConfirmOnSucceed ? R.color.text_color_red : R.color.text_color);
                // The label reads as refund time once the order is refunded and as apply time
                // before that.
                timeLabel = this.fuelType.getResources().getString(refunded ? R.string.refund_time : R.string.apply_time);
            }
        }
        int statusTextColor;
        Drawable statusIconDrawable;
        // 0x2800 is the union of 0x800 and 0x2000, set only after an order pass where success was
        // false, so isFail is consulted only then.
        if ((dirtyFlags & 0x2800L) != 0) {
            boolean isFail;
            if (order != null) {
                isFail = order.isFail();
            } else {
                // A missing order counts as not failed: success is false, so 0x800 and 0x2000 are
                // set, isFail is false and the view shows the wait icon in light gray.
                isFail = false;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // 64 or 32 records the color branch chosen by isFail.
                dirtyFlags |= isFail ? 64L : 32L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                // 1024 or 512 records the icon branch chosen by isFail.
                dirtyFlags |= isFail ? 1024L : 512L;
            }
            // Failed gives red, anything else light gray; 0 when the color branch was not
            // requested.
            statusTextColor = (dirtyFlags & 0x2000L) != 0
                    ? getColorFromResource(this.refundAmount, isFail ? R.color.text_color_red : R.color.text_color_light_gray)
                    : 0;
            if ((dirtyFlags & 0x800L) != 0) {
                Context context;
                int drawableResId;
                if (isFail) {
                    context = this.statusIcon.getContext();
                    drawableResId = R.drawable.fail;
                } else {
                    context = this.statusIcon.getContext();
                    drawableResId = R.drawable.wait;
                }
                // Resolves the fail or wait drawable through the status icon's context.
                statusIconDrawable = AppCompatResources.getDrawable(context, drawableResId);
            } else {
                statusIconDrawable = null;
            }
        } else {
            statusIconDrawable = null;
            statusTextColor = 0;
        }
        // Nonzero when bit 2, 8 or 16 is set, i.e. whenever the order views must be refreshed.
        long orderFlags = dirtyFlags & 26;
        int refundTimeTextColor;
        if (orderFlags != 0) {
            // On success the icon is the success drawable; the earlier block left it null because
            // 0x800 was not set.
            if (success) {
                statusIconDrawable = AppCompatResources.getDrawable(this.statusIcon.getContext(), R.drawable.success);
            }
            // Traced cases: success gives green, a failed order gives red from statusTextColor,
            // and a pending or missing order gives light gray.
            refundTimeTextColor = success ? getColorFromResource(this.refundAmount, R.color.text_color_green) : statusTextColor;
        } else {
            // These values are not applied when the order views are not refreshed.
            statusIconDrawable = null;
            refundTimeTextColor = 0;
        }
        if (orderFlags != 0) {
            ViewBindingAdapters.setVisible(this.orderNo, canCancel);
            ViewBindingAdapters.setVisible(this.orderTime, canConfirm);
            ViewBindingAdapters.setVisible(this.stationName, succeed);
            // Both views follow the boxed canAudit, which is null when no order is loaded.
            ViewBindingAdapters.setVisible(this.plateNumber, canAudit);
            ViewBindingAdapters.setVisible(this.amount, canAudit);
            ViewBindingAdapters.setVisible(this.status, canShowChannelToken);
            // Icon chosen above from success, fail or wait.
            this.statusIcon.setImageDrawable(statusIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelType, timeLabel);
            ViewBindingAdapters.setVisible(this.mboundView12, isRefundOrder);
            ViewBindingAdapters.setVisible(this.discount, canPay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payType, oilGunNoStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNo, orderConfirmStr);
            // The confirm text and its color come from the same order pass, so they never
            // disagree.
            this.cardNo.setTextColor(confirmTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverName, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driverPhone, oilVolumeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remark, uuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitPrice, refundTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidAmount, orderStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundAmount, statusText);
            // Status text and the color derived from success and isFail are set together.
            this.refundAmount.setTextColor(refundTimeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceFee, payTimeStr);
        }
        // Refund-order texts are refreshed only when bit 1, 8 or 16 is set.
        if ((dirtyFlags & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTime, auditDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, auditReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volume, reason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, refundStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, typeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponAmount, refundUuid);
        }
        // Runs the included toolbar's pending bindings in the same pass.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending update in the included toolbar also counts as pending here.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so assigning it is enough; the toolbar is invalidated too so
            // both bindings redraw fully.
            this.mDirtyFlags = 16;
        }
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a LiveData slot into its dirty bit (slot 0 to 1, 1 to 2, 2 to 4); only fieldId 0,
        // the whole-value change, requests a rebind.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the toolbar's LiveData observation tied to the same lifecycle owner as
        // this binding.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(RefundOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25 and 26, so both LiveData are re-read and re-registered from the
            // new view model.
            this.mDirtyFlags |= 8;
        }
        // Announces the change under variable id 16, the same id setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            // The cast throws ClassCastException if another type is passed under id 16.
            setViewModel((RefundOrderViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
