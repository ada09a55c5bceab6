/*
 * Binds an order-detail view model to a card-verification screen. executeBindings reads three
 * LiveData values from the view model (order, oil gun and amount) and copies derived strings, a
 * card icon and a visibility flag into the views. A text listener on codeInput writes the typed
 * amount back into the view model. A single mDirtyFlags bit set, changed only while synchronized
 * on this, records what must be refreshed: bits 1, 2 and 4 come from onFieldChange for the three
 * LiveData, bit 8 from setViewModel and bit 16 from invalidateAll. Each update block tests a mask
 * that combines its own LiveData bit with 8 and 16, so a new view model or a full invalidation
 * refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.verification.viewmodel.OrderDetailViewModel;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.ECard;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.OilGun;
import com.jalvera.fuelcard.verification.vo.Order;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public class FuelCardVerifyBinding extends FragmentVerificBinding {

    /**
     * Maps ids of views that have no binding expression to their slots (13 to 26) in the array
     * built by mapBindings; slots 0 to 12 are the views located by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Root FrameLayout, taken from slot 0 of the mapped views.
     */
    public final FrameLayout mboundView0;
    /**
     * Attached to codeInput only when the invalidate-all bit 16 is set; it pushes each edit into
     * the view model's amount.
     */
    public InverseBindingListener codeInputandroidTextAttrChanged;
    /**
     * Pending-update bits; executeBindings reads and clears them in one locked step, and every
     * writer holds the lock on this.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.txtDriverBalanceLabel, 13);
        sViewsWithIds.put(R.id.txtRefuelHint, 14);
        sViewsWithIds.put(R.id.viewStation, 15);
        sViewsWithIds.put(R.id.imgStation, 16);
        sViewsWithIds.put(R.id.viewCard, 17);
        sViewsWithIds.put(R.id.txtAmountLabel, 18);
        sViewsWithIds.put(R.id.txtEarmarkAmountLabel, 19);
        sViewsWithIds.put(R.id.divider1, 20);
        sViewsWithIds.put(R.id.viewVerificInfo, 21);
        sViewsWithIds.put(R.id.txtGunNo, 22);
        sViewsWithIds.put(R.id.divider3, 23);
        sViewsWithIds.put(R.id.txtRefuelMoney, 24);
        sViewsWithIds.put(R.id.btnConfirm, 25);
        sViewsWithIds.put(R.id.toolbar, 26);
    }

    public FuelCardVerifyBinding(DataBindingComponent d, View root) {
        // mapBindings fills a 27-slot array with one view per slot: tagged views by their tag and
        // the ids in sViewsWithIds by id.
        this(d, root, mapBindings(d, root, 27, null, sViewsWithIds));
    }

    private FuelCardVerifyBinding(DataBindingComponent d, View root, Object[] bindings) {
        // The mapped views are cast to their widget types for the superclass fields; 3 is the
        // number of LiveData slots that updateLiveDataRegistration indexes as 0, 1 and 2.
        super(d, root, 3, (Button) bindings[25], (View) bindings[20], (View) bindings[23], (TextView) bindings[11], (EditText) bindings[12], (ImageView) bindings[4], (ImageView) bindings[16], (Toolbar) bindings[26], (TextView) bindings[6], (TextView) bindings[18], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[13], (TextView) bindings[8], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[10], (TextView) bindings[14], (TextView) bindings[24], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[2], (View) bindings[17], (View) bindings[15], (View) bindings[21]);
        // Two-way binding: writes the typed amount back into the view model
        this.codeInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                Double amount = kotlin.text.StringsKt.toDoubleOrNull(codeInput.getText().toString());
                OrderDetailViewModel d = viewModel;
                // Nothing is written when no view model is bound or it has no amount LiveData.
                if (d != null && d.amount != null) {
                    d.amount.setValue(amount);
                }
            }
        };
        // invalidateAll at the end replaces this with 16, which every update mask includes, so the
        // first pass binds every view.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views.
        this.hintText.setTag(null);
        this.codeInput.setTag(null);
        this.logoImage.setTag(null);
        FrameLayout root2 = (FrameLayout) bindings[0];
        this.mboundView0 = root2;
        root2.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timerText.setTag(null);
        this.resendText.setTag(null);
        this.errorText.setTag(null);
        this.noticeText.setTag(null);
        this.infoText.setTag(null);
        this.amountText.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding on the root view under the data-binding id so it can be looked up
        // from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a change reported while this pass runs sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderDetailViewModel orderDetailViewModel = this.viewModel;
        // These defaults stand when the view model or a LiveData value is null: texts bind as
        // null, the icon as 0 and the notice as hidden.
        String stationName = null;
        boolean showDriverBalance = false;
        String stationAddress = null;
        int cardIconResId = 0;
        String balanceText = null;
        String refuelCountText = null;
        String oilGunTypeGroupStr = null;
        Double amountValue = null;
        String supplierName = null;
        String cardBalance = null;
        String earmarkBalance = null;
        String cardNo = null;
        // 31 is the union of bits 1, 2, 4, 8 and 16; masks 25, 26 and 28 below each add one
        // LiveData bit (1, 2 or 4) to 8 and 16.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 25) != 0) {
                LiveData<Order> order = orderDetailViewModel != null ? orderDetailViewModel.order : null;
                // Registers the observer for slot 0 on this LiveData; its later changes arrive in
                // onFieldChange with localFieldId 0 and set bit 1.
                updateLiveDataRegistration(0, order);
                Order value = order != null ? (Order) order.getValue() : null;
                PetrolStation station = null;
                FuelCard fuelCard = null;
                ECard eCard = null;
                if (value != null) {
                    stationName = value.getStationName();
                    station = value.getStation();
                    fuelCard = value.getFuelCard();
                    eCard = value.getECard();
                    showDriverBalance = value.getCanRechargeFuelCard();
                }
                stationAddress = station != null ? station.getFullAddress() : null;
                String driverBalance = null;
                int refuelTimes = 0;
                if (fuelCard != null) {
                    earmarkBalance = fuelCard.getEarmarkBalanceStr();
                    cardNo = fuelCard.getNo();
                    cardIconResId = fuelCard.getCardIconResId();
                    driverBalance = fuelCard.getBalanceStr();
                    refuelTimes = fuelCard.getRefuelCountTodayEx();
                    supplierName = fuelCard.getSupplierName();
                }
                if (eCard != null) {
                    cardBalance = eCard.getBalanceStr();
                }
                // Both strings are formatted even without a fuel card, using a null balance and a
                // count of 0.
                balanceText = this.titleText.getResources().getString(R.string.cny_s, driverBalance);
                refuelCountText = this.infoText.getResources().getString(R.string.today_fuel_times_d, Integer.valueOf(refuelTimes));
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<OilGun> oilGun = orderDetailViewModel != null ? orderDetailViewModel.oilGun : null;
                // Slot 1 observes the oil gun; changes set bit 2.
                updateLiveDataRegistration(1, oilGun);
                OilGun value2 = oilGun != null ? (OilGun) oilGun.getValue() : null;
                if (value2 != null) {
                    oilGunTypeGroupStr = value2.getOilGunTypeGroupStr();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<Double> amountLiveData = orderDetailViewModel != null ? orderDetailViewModel.amount : null;
                // Slot 2 observes the amount; changes set bit 4, including the ones caused by the
                // inverse listener's own writes.
                updateLiveDataRegistration(2, amountLiveData);
                if (amountLiveData != null) {
                    amountValue = (Double) amountLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, oilGunTypeGroupStr);
        }
        if ((dirtyFlags & 28) != 0) {
            // A null amount leaves whatever the user has typed in place.
            if (amountValue != null) {
                // Only replace the text when it no longer matches, so the cursor is not reset while typing
                Double currentValue = kotlin.text.StringsKt.toDoubleOrNull(this.codeInput.getText().toString());
                // Comparing parsed numbers avoids rewriting equivalent text: typing "12" parses to
                // 12.0, equal to the stored 12.0, so the field is not replaced by String.valueOf's
                // "12.0".
                if (currentValue == null || currentValue.doubleValue() != amountValue.doubleValue()) {
                    this.codeInput.setText(String.valueOf(amountValue.doubleValue()));
                }
            }
        }
        // Bit 16 is set only by invalidateAll, so the watcher is installed once per full
        // invalidation rather than on every data change.
        if ((dirtyFlags & 16) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 25) != 0) {
            // Every order-derived view is updated together whenever bit 1, 8 or 16 is set.
            ViewBindingAdapters.setImageResource(this.logoImage, cardIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, balanceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, supplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resendText, cardBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, earmarkBalance);
            // The notice's visibility follows the order's recharge flag.
            ViewBindingAdapters.setVisible(this.noticeText, showDriverBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, refuelCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, stationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, stationName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including one set during a running executeBindings, counts as a
            // pending pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 16 is part of every mask and so
            // covers any older bits.
            this.mDirtyFlags = 16;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public void setViewModel(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so all three LiveData are re-read and re-registered
            // from the new view model.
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
            setViewModel((OrderDetailViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
