/*
 * Shows the FuelCard held by an OrderViewModel on fragment_scan. A change of the observed
 * viewModel.fuelCard LiveData sets dirty bit 0x1, setViewModel() sets 0x2 and invalidateAll() sets
 * 0x4. On any of them, executeBindings() re-registers fuelCard as observed field 0, reads its
 * current card and writes the icon, card number, supplier name, and the balance and earmark
 * balance formatted with cny_s. With no view model, no LiveData or no card, the icon is set to 0,
 * the number and supplier are set from null, and both amounts are formatted with a null argument.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.verification.viewmodel.OrderViewModel;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.zxing.ViewfinderView;

public class ScanFragmentBindingImpl extends ScanFragmentBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 6–13. Slot 0 is the root and slots 1–5 are the views executeBindings()
        // writes.
        sViewsWithIds.put(R.id.surfaceView, 6);
        sViewsWithIds.put(R.id.finderView, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.viewCardInfo, 9);
        sViewsWithIds.put(R.id.txtAmountLabel, 10);
        sViewsWithIds.put(R.id.txtEarmarkAmountLabel, 11);
        sViewsWithIds.put(R.id.txtChooseLabel, 12);
        sViewsWithIds.put(R.id.txtReChoose, 13);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of fourteen must cover the highest slot in the id map, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ScanFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, fuelCard at id 0. The written views come from slots 1 image,
        // 2 supplier, 3 balance, 4 card number and 5 earmark.
        super(bindingComponent, root, 1
                , (ViewfinderView) bindings[7]
                , (ImageView) bindings[1]
                , (SurfaceView) bindings[6]
                , (Toolbar) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (View) bindings[9]
        );
        // Tags are cleared only on the root and the five views executeBindings() writes.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.balanceText.setTag(null);
        this.cardNoText.setTag(null);
        this.supplierText.setTag(null);
        this.earmarkText.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be fetched from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initialisers run after super() returns, so mDirtyFlags starts as all ones. This
        // call replaces it with 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x4, which mask 0x7 in executeBindings() includes.
            mDirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set by the setter, a LiveData change or invalidateAll() means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast relies on field 0 always being viewModel.fuelCard, which executeBindings() registers
                // while holding it as a raw LiveData.
                return fuelCard((MediatorLiveData<FuelCard>) object, fieldId);
        }
        return false;
    }

    private boolean fuelCard(MediatorLiveData<FuelCard> object, int fieldId) {
        // A LiveData change arrives with fieldId 0 and sets 0x1, which mask 0x7 includes, so the
        // whole card is re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass register the new view model's fuelCard in field 0 in
            // place of the old one, or none when it is null.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = mViewModel;
        int viewModelFuelCardValueCardIconResId = 0;
        String viewModelFuelCardValueEarmarkBalanceStr = null;
        String viewModelFuelCardValueBalanceStr = null;
        String viewModelFuelCardValueSupplierName = null;
        String viewModelFuelCardValueNo = null;
        String balanceTextResourcesGetStringRStringCnyS = null;
        String earmarkTextResourcesGetStringRStringCnyS = null;

        // Worked case: after a fuelCard emission dirtyFlags is 0x1, and 0x1 & 0x7 is non-zero, so
        // all five views are rewritten. Each of the three bits leads to the same full update.
        boolean bindingFlag = (dirtyFlags & 0x7L) != 0;
        if (bindingFlag) {
            // Kept as a raw LiveData, so the card is cast to FuelCard when it is read below.
            LiveData viewModelFuelCard = null;
            if (viewModel != null) {
                // read viewModel.fuelCard
                viewModelFuelCard = viewModel.fuelCard;
            }
            // Local field id 0 must match case 0 in onFieldChange(). It is passed null when there is no view
            // model.
            updateLiveDataRegistration(0, viewModelFuelCard);

            FuelCard androidxLifecycleMediatorLiveDataGetValue = null;
            if (viewModelFuelCard != null) {
                // read viewModel.fuelCard.getValue()
                androidxLifecycleMediatorLiveDataGetValue = (FuelCard) viewModelFuelCard.getValue();
            }

            // Without a card, the icon id stays 0 and the four strings stay null.
            if (androidxLifecycleMediatorLiveDataGetValue != null) {
                // read fuelCard.value.earmarkBalanceStr
                viewModelFuelCardValueEarmarkBalanceStr = androidxLifecycleMediatorLiveDataGetValue.getEarmarkBalanceStr();
                // read fuelCard.value.balanceStr
                viewModelFuelCardValueBalanceStr = androidxLifecycleMediatorLiveDataGetValue.getBalanceStr();
                // read fuelCard.value.supplierName
                viewModelFuelCardValueSupplierName = androidxLifecycleMediatorLiveDataGetValue.getSupplierName();
                // read fuelCard.value.no
                viewModelFuelCardValueNo = androidxLifecycleMediatorLiveDataGetValue.getNo();
                // read fuelCard.value.cardIconResId
                viewModelFuelCardValueCardIconResId = androidxLifecycleMediatorLiveDataGetValue.getCardIconResId();
            }

            // Both amounts are formatted even when the card is missing, so cny_s then receives a
            // null argument.
            earmarkTextResourcesGetStringRStringCnyS = earmarkText.getResources().getString(R.string.cny_s, viewModelFuelCardValueEarmarkBalanceStr);
            balanceTextResourcesGetStringRStringCnyS = balanceText.getResources().getString(R.string.cny_s, viewModelFuelCardValueBalanceStr);
        }

        // Same mask as above, so the views are written only in a pass that has read the card.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setImageResource(this.imageView, viewModelFuelCardValueCardIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceTextResourcesGetStringRStringCnyS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, viewModelFuelCardValueNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.supplierText, viewModelFuelCardValueSupplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.earmarkText, earmarkTextResourcesGetStringRStringCnyS);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            // The cast throws ClassCastException for a value that is not an OrderViewModel, while
            // null passes to the setter.
            setViewModel((OrderViewModel) variable);
        } else {
            // An unknown id returns false, so the caller knows this binding does not hold that
            // variable.
            return false;
        }
        return true;
    }
}
