/*
 * Fills one order detail row from an Order and shades its root by a selected flag. setOrder sets
 * bit 0x2, setSelected bit 0x1 and invalidateAll bit 0x4; executeBindings turns those into local
 * bits that choose which Order getters to call, so a copy order shows its refund values and any
 * other order its payment values. The background is redrawn only on selection or full refreshes,
 * and the texts only on order or full refreshes.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public class ItemOrderDetailBindingImpl extends FuelOrderItemBinding {

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ConstraintLayout mboundView0;

    public ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots with no include or id tables; every mapped view is bound here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.supplierText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Afterwards bit 0x4 is the only one set, so the first pass sets both the background and
        // the texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setOrder(Order order) {
        this.mOrder = order;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        Order order = mOrder;
        boolean orderIsCopyOrder = false;
        int rootBackgroundViewColorNav;

        // Mask 0x5 is a selection change or full refresh. A null selection unboxes to false.
        if ((dirtyFlags & 0x5) != 0) {
            boolean selectedBoolean = ViewDataBinding.safeUnbox(selected);
            // Bits 0x400 and 0x200 mark the chosen branch on the local copy only.
            if((dirtyFlags & 0x5) != 0) {
                if(selectedBoolean) {
                            dirtyFlags |= 0x400;
                }
                else {
                            dirtyFlags |= 0x200;
                }
            }

            // Example: selected true gives white; false or null gives deep_background_color.
            if (selectedBoolean) {
                rootBackgroundViewColorNav = ViewDataBinding.getColorFromResource(mboundView0, android.R.color.white);
            } else {
                rootBackgroundViewColorNav = ViewDataBinding.getColorFromResource(mboundView0, R.color.deep_background_color);
            }
        } else {
            // Zero is only a placeholder; the background is set under the same 0x5 mask, so this
            // value is never applied.
            rootBackgroundViewColorNav = 0;
        }

        java.lang.String orderOilGunNoStr;
        java.lang.String dateTextString;
        int dateTextColor;
        // Mask 0x6 is an order change or full refresh. A null order keeps isCopyOrder false, so
        // such a row still gets the fuel_success text.
        if ((dirtyFlags & 0x6) != 0) {
            if (order != null) {
                // read order.oilGunNoStr
                orderOilGunNoStr = order.getOilGunNoStr();
                // read order.isCopyOrder()
                orderIsCopyOrder = order.isCopyOrder();
            } else {
                orderOilGunNoStr = null;
            }
            // Each branch sets its own local bits, and the getter reads below test them, so only
            // the chosen branch's getters run. Copy order: 0x40 amountStr3, 0x100 oilVolumeStr3,
            // 0x4000 refundTimeStr3; otherwise 0x20 amountStr2, 0x80 oilVolumeStr2, 0x2000
            // payTimeStr2.
            if((dirtyFlags & 0x6) != 0) {
                if(orderIsCopyOrder) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                }
                else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                }
            }

            // A copy order is labelled refund_success in text_color_light_gray; any other order
            // gets fuel_success in color_primary.
            dateTextString = orderIsCopyOrder ? dateText.getResources().getString(R.string.refund_success)
                    : dateText.getResources().getString(R.string.fuel_success);
            dateTextColor = ViewDataBinding.getColorFromResource(dateText, ((orderIsCopyOrder) ? (R.color.text_color_light_gray) : (R.color.color_primary)));
        } else {
            dateTextString = null;
            orderOilGunNoStr = null;
            dateTextColor = 0;
        }
        java.lang.String orderAmountStr2 = null;
        java.lang.String orderAmountStr3 = null;
        java.lang.String orderPayTimeStr2 = null;
        java.lang.String orderRefundTimeStr3 = null;
        java.lang.String orderOilVolumeStr2 = null;
        java.lang.String orderOilVolumeStr3 = null;
        // Each read also checks for a null order, since the branch bits are set even when there is
        // no order.
        if (((dirtyFlags & 0x20) != 0) && (order != null)) {
            // read order.amountStr2
            orderAmountStr2 = order.getAmountStr2();
        }
        if (((dirtyFlags & 0x40) != 0) && (order != null)) {
            // read order.amountStr3
            orderAmountStr3 = order.getAmountStr3();
        }
        if (((dirtyFlags & 0x2000) != 0) && (order != null)) {
            // read order.payTimeStr2
            orderPayTimeStr2 = order.getPayTimeStr2();
        }
        if (((dirtyFlags & 0x4000) != 0) && (order != null)) {
            // read order.refundTimeStr3
            orderRefundTimeStr3 = order.getRefundTimeStr3();
        }
        if (((dirtyFlags & 0x80) != 0) && (order != null)) {
            // read order.oilVolumeStr2
            orderOilVolumeStr2 = order.getOilVolumeStr2();
        }
        if (((dirtyFlags & 0x100) != 0) && (order != null)) {
            // read order.oilVolumeStr3
            orderOilVolumeStr3 = order.getOilVolumeStr3();
        }
        java.lang.String volumeString;
        java.lang.String timeString;
        java.lang.String amountString;
        // Example: for a copy order the title shows amountStr3, the amount view oilVolumeStr3 and
        // the supplier view refundTimeStr3; otherwise amountStr2, oilVolumeStr2 and payTimeStr2.
        if ((dirtyFlags & 0x6) != 0) {
            volumeString = orderIsCopyOrder ? orderOilVolumeStr3 : orderOilVolumeStr2;
            timeString = !orderIsCopyOrder ? orderPayTimeStr2 : orderRefundTimeStr3;
            amountString = orderIsCopyOrder ? orderAmountStr3 : orderAmountStr2;
        } else {
            amountString = null;
            volumeString = null;
            timeString = null;
        }
        if ((dirtyFlags & 0x5) != 0) {
                // A new ColorDrawable replaces the whole background on each selection pass.
                mboundView0.setBackground(new ColorDrawable(rootBackgroundViewColorNav));
        }
        if ((dirtyFlags & 0x6) != 0) {
                // Note the pairing: the title view shows the amount string, the status view the
                // oil gun number, the amount view the volume and the supplier view the time.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, amountString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderOilGunNoStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, volumeString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextString);
                this.dateText.setTextColor(dateTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, timeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (6 == variableId) {
            // Id 6 is for the order and id 9 for the selected flag, matching setOrder and
            // setSelected.
            setOrder((Order) variable);
        } else if (9 == variableId) {
            setSelected((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
