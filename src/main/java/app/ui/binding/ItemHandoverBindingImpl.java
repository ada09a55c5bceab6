/*
 * Fills one handover row from a Handover object and attaches a click listener to the row's root.
 * Each setter stores its value, sets a dirty bit (0x1 listener, 0x2 handover, 0x4 full refresh)
 * and requests a rebind; executeBindings then reads the bits and updates only the views that
 * depend on them. Nothing is observed, so later changes inside the same Handover show only after
 * setHandover or invalidateAll is called again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Handover;

public class ItemHandoverBindingImpl extends ItemHandoverBinding {

    /**
     * Maps ids of views this class never updates to slots 8 to 12; slots 0 to 7 are the root and
     * the seven bound TextViews.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgStation, 8);
        sViewsWithIds.put(R.id.labelCount, 9);
        sViewsWithIds.put(R.id.labelAmount, 10);
        sViewsWithIds.put(R.id.labelVolume, 11);
        sViewsWithIds.put(R.id.txtTimeSpace, 12);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView7;

    public ItemHandoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No included layouts, so null is passed for the include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ItemHandoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.endTimeText.setTag(null);
        this.startTimeText.setTag(null);
        this.volumeText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves bit 0x4 set so the first pass fills every view, setting null texts when no
        // handover has been set yet.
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
        // No field is observed (count 0 in the constructor), so there is never a change to report.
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
        java.lang.String handoverStartTimeStr = null;
        Handover handover = this.handover;
        java.lang.String handoverAmountStr = null;
        java.lang.String handoverRemark = null;
        java.lang.String handoverEndTimeStr = null;
        java.lang.String handoverGasStationName = null;
        java.lang.String handoverCountStr = null;
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String handoverRemarkText = null;
        java.lang.String stringRemarkHandoverRemark = null;
        java.lang.String textVolumeGetResourcesGetString = null;
        boolean isHandoverRemarkNotNull = false;
        java.lang.String handoverVolumeStr = null;

        // Mask 0x6 means the handover changed or a full refresh is due; a listener-only change
        // (0x1) skips all text work. With a null handover every string stays null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (handover != null) {
                    // read handover.amountStr
                    handoverAmountStr = handover.getAmountStr();
                    // read handover.starTimeStr
                    handoverStartTimeStr = handover.getStarTimeStr();
                    // read handover.volumeStr
                    handoverVolumeStr = handover.getVolumeStr();
                    // read handover.gasStationName
                    handoverGasStationName = handover.getGasStationName();
                    // read handover.endTimeStr
                    handoverEndTimeStr = handover.getEndTimeStr();
                    // read handover.countStr
                    handoverCountStr = handover.getCountStr();
                    // read handover.remark
                    handoverRemark = handover.getRemark();
                }

                // The volume is formatted into the s_litre string resource rather than shown raw;
                // a null handover passes null as the format argument.
                textVolumeGetResourcesGetString = volumeText.getResources().getString(R.string.s_litre, handoverVolumeStr);

                isHandoverRemarkNotNull = (handoverRemark) != (null);
            // Bits 0x10 and 0x8 are set only on the local copy and record which remark branch this
            // pass takes, so the remark string is formatted only when there is a remark.
            if((dirtyFlags & 0x6L) != 0) {
                if(isHandoverRemarkNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
                stringRemarkHandoverRemark = mboundView7.getResources().getString(R.string.remark_s, handoverRemark);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: remark "late" sets 0x10, so the text is remark_s formatted with "late"; a
            // null remark sets 0x8 and the view gets an empty string instead of the formatted
            // label.
            handoverRemarkText = ((isHandoverRemarkNotNull) ? (stringRemarkHandoverRemark) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Mask 0x5 is a listener change or full refresh; a null listener replaces any earlier
            // one with none.
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, handoverGasStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, handoverRemarkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, handoverAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, handoverCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, handoverEndTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, handoverStartTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.volumeText, textVolumeGetResourcesGetString);
        }
    }

    @Override
    public void setHandover(Handover handover) {
        this.handover = handover;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 7 is the one setVariable maps back to setHandover.
        notifyPropertyChanged(7);
        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (7 == variableId) {
            setHandover((Handover) variable);
        } else if (10 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
