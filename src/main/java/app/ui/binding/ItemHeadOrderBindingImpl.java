/*
 * Fills an order header row from an Order: creation-time description and string, oil info, amount,
 * uuid, and a status text whose colour depends on whether the order is in refund auditing.
 * setOrder and setClickListener set dirty bits 0x2 and 0x1 and request a rebind, invalidateAll
 * sets 0x4, and executeBindings consumes the bits and touches only the affected views. Nothing is
 * observed, so changes inside an Order already set are shown only after another setOrder or
 * invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Order;

public class ItemHeadOrderBindingImpl extends ItemHeadOrderBinding {

    /**
     * Only the icon, which is never updated, is found by id and goes to slot 8; slots 0 to 7 hold
     * the bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgIcon, 8);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final ConstraintLayout mboundView2;
    public final TextView mboundView7;

    public ItemHeadOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemHeadOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: oil info is slot 4, amount 6, uuid 3 and status
        // 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.oilInfoText.setTag(null);
        this.amountText.setTag(null);
        this.uuidText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderStatusName = null;
        java.lang.String orderOrderOilInfo = null;
        Order order = this.order;
        java.lang.String orderUuid = null;
        java.lang.String orderCreateTimeStr = null;
        View.OnClickListener clickListener = this.clickListener;
        int statusTextAndroidColorTextColorRedStatusTextAndroidColorTextColorLightGray = 0;
        boolean orderIsRefundAuditing = false;
        java.lang.String orderAmountStr = null;
        java.lang.String orderCreateTimeDesc = null;

        // Mask 0x6 is an order change or full refresh. With a null order every text stays null and
        // refund auditing reads as false.
        if ((dirtyFlags & 0x6L) != 0) {
                if (order != null) {
                    // read order.orderOilInfo
                    orderOrderOilInfo = order.getOrderOilInfo();
                    // read order.isRefundAuditing()
                    orderIsRefundAuditing = order.isRefundAuditing();
                    // read order.statusName
                    orderStatusName = order.getStatusName();
                    // read order.amountStr
                    orderAmountStr = order.getAmountStr();
                    // read order.createTimeDesc
                    orderCreateTimeDesc = order.getCreateTimeDesc();
                    // read order.uuid
                    orderUuid = order.getUuid();
                    // read order.createTimeStr
                    orderCreateTimeStr = order.getCreateTimeStr();
                }
            // Bits 0x8 and 0x10 are set only on the local copy to record which branch of the
            // refund check applies; the colour below is chosen directly from the same flag.
            if((dirtyFlags & 0x6L) != 0) {
                if(orderIsRefundAuditing) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Example: an order in refund auditing gets text_color_red for its status; any
                // other order, or none, gets text_color_light_gray.
                statusTextAndroidColorTextColorRedStatusTextAndroidColorTextColorLightGray = ViewDataBinding.getColorFromResource(statusText, ((orderIsRefundAuditing) ? (R.color.text_color_red) : (R.color.text_color_light_gray)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The listener goes on the inner ConstraintLayout in slot 2, not on the root
            // LinearLayout, so only that area reacts to clicks.
            this.mboundView2.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderCreateTimeDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, orderCreateTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oilInfoText, orderOrderOilInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, orderAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uuidText, orderUuid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderStatusName);
            // The colour is set on every order pass, so a reused row never keeps the red of an
            // earlier order.
            this.statusText.setTextColor(statusTextAndroidColorTextColorRedStatusTextAndroidColorTextColorLightGray);
        }
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 11 maps back to setOrder in setVariable; id 10 is the click listener, the same id
        // ItemHandoverBindingImpl uses for its own click listener.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (11 == variableId) {
            setOrder((Order) variable);
        } else {
            return false;
        }
        return true;
    }
}
