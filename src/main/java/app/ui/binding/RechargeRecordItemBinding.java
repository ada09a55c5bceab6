/*
 * Binds one recharge record row: it writes five texts from a RechargeRecords object and routes
 * clicks on the row, the subtitle and the icon to a RechargeRecordsAdapter.OnRecordActionListener.
 * setRecord and setHandler store the value, set a dirty bit and request a rebind. executeBindings
 * then reads and clears the bits and rewrites only what they cover. Clicks reach onItemClick with
 * the source id given to each listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;

public class RechargeRecordItemBinding extends RechargeRecordBinding implements app.ui.click.ItemClickListener.OnItemClickCallback {

    /**
     * Maps the icon's view id to slot 7 of the bindings array. The size 8 passed to mapBindings() below
     * covers slots 0 to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgIcon, 7);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener callbackThree;
    public final android.view.View.OnClickListener callbackOne;
    public final android.view.View.OnClickListener callbackTwo;

    public RechargeRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Null is passed for included layouts because this row has none; bindings[0] is the row's
        // root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RechargeRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        // The tags that mapBindings read are cleared from each bound view once the array is built.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        // Lets DataBindingUtil.getBinding() return this binding for the row's root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each number matches a case in onItemClick: 3 for the icon, 1 for the root layout and 2
        // for the subtitle, as wired in executeBindings.
        this.callbackThree = new app.ui.click.ItemClickListener(this, 3);
        this.callbackOne = new app.ui.click.ItemClickListener(this, 1);
        this.callbackTwo = new app.ui.click.ItemClickListener(this, 2);
        // This leaves only flag 0x4 pending, so the first executeBindings() attaches the click listeners and
        // writes all five texts.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals start as null, so a null record, or a record without an eCard, leaves the
        // matching texts set to null.
        java.lang.String recordStatusName = null;
        com.jalvera.fuelcard.verification.vo.RechargeRecords record = this.record;
        java.lang.String recordCardDesc = null;
        java.lang.String recordAmountStr = null;
        java.lang.String recordCompleteTimeStr = null;
        java.lang.String recordECardDriverName = null;
        com.jalvera.fuelcard.verification.vo.ECard recordECard = null;

        // 0x5 is record (0x1) or the initial pass (0x4). For example, setRecord leaves 0x1, and
        // 0x1 & 0x5 = 1, so all texts are rewritten. setHandler alone leaves 0x2, and 0x2 & 0x5 =
        // 0, so nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (record != null) {
                    // read record.statusName
                    recordStatusName = record.getStatusName();
                    // read record.amountStr
                    recordAmountStr = record.getAmountStr();
                    // read record.completeTimeStr
                    recordCompleteTimeStr = record.getCompleteTimeStr();
                    // read record.eCard
                    recordECard = record.getECard();
                    // read record.cardDesc
                    recordCardDesc = record.getCardDesc();
                }


                // The driver name needs the record's eCard, so it stays null when either one is
                // missing.
                if (recordECard != null) {
                    // read record.eCard.driverName
                    recordECardDriverName = recordECard.getDriverName();
                }
        }
        // Listeners are attached only in the 0x4 pass, since the same three listener objects last
        // for the whole binding and a new record does not change them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconView.setOnClickListener(this.callbackThree);
            this.rootLayout.setOnClickListener(this.callbackOne);
            this.subtitleText.setOnClickListener(this.callbackTwo);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recordAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, recordECardDriverName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, recordStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, recordCardDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, recordCompleteTimeStr);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerNotNull = false;
        // record
        com.jalvera.fuelcard.verification.vo.RechargeRecords record = this.record;
        // handler
        app.adapter.RechargeRecordsAdapter.OnRecordActionListener handler = this.handler;



        // Record and handler are read at click time, so values set after the last rebind are still
        // used. A null handler makes the click do nothing, and an unknown source id matches no
        // case.
        switch(sourceId) {
            // Cases 3 and 2, the icon and the subtitle, both call onRecordLongClick; only case 1,
            // the row itself, calls onRecordClick.
            case 3: {
                // handler != null
                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {

                    handler.onRecordLongClick(record);
                }
                break;
            }
            case 1: {
                // handler != null
                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {

                    handler.onRecordClick(record);
                }
                break;
            }
            case 2: {
                // handler != null
                handlerNotNull = (handler) != (null);
                if (handlerNotNull) {

                    handler.onRecordLongClick(record);
                }
                break;
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
                // 0x4 also passes the 0x5 mask that rewrites the texts.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }


    @Override
    public void setRecord(com.jalvera.fuelcard.verification.vo.RechargeRecords Record) {
        this.record = Record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 12 is the id that setVariable() maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Only flag 0x2 is set, and executeBindings() never tests it, because onItemClick reads the handler
     * directly.
     */
    @Override
    public void setHandler(app.adapter.RechargeRecordsAdapter.OnRecordActionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (12 == variableId) {
            setRecord((com.jalvera.fuelcard.verification.vo.RechargeRecords) variable);
        } else if (10 == variableId) {
            setHandler((app.adapter.RechargeRecordsAdapter.OnRecordActionListener) variable);
        } else {
            // Unknown ids return false, so the caller knows this layout has no such variable.
            return false;
        }
        return true;
    }
}
