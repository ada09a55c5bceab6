/*
 * Writes a FuelCardStatistics value onto the item_fuel_card views. setStatistics() stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll() replaces the bits with
 * 0x2. When either bit is set, executeBindings() reads the icon id, total amount string, supplier
 * name and number. It puts the icon in the image view, the amount formatted with cny_s in the
 * title view, the supplier name in the amount view and the number in the date view. mDirtyFlags is
 * shared by every path and is touched only inside synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCardStatistics;

public class FuelCardItemBindingImpl extends FuelCardItemBinding {

    /**
     * Handed to mapBindings so that views found by id land in their fixed slots of the bindings
     * array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps the view id txtAmountLabel to slot 5 of the bindings array. Slot 0 is the root and
        // slots 1–4 are the views executeBindings() writes.
        sViewsWithIds.put(R.id.txtAmountLabel, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FuelCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array, root included, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FuelCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is read, which is why onFieldChange() always returns
        // false. Slots: 1 image, 3 title, 5 amount label, 2 amount, 4 date.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // The tag is cleared on the root and on each of the four views executeBindings() writes.
        // The txtAmountLabel view, found by id, keeps its own tag.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be fetched back from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initialisers run after super() returns, so mDirtyFlags starts as all ones. This
        // call replaces it with 0x2 and asks for the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x2 alone. That is enough because executeBindings() tests mask
            // 0x3.
            mDirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero bit, whether from the setter or from invalidateAll(), means
            // executeBindings() still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setStatistics(@Nullable FuelCardStatistics statistics) {
        // The value is stored before bit 0x1 is set, so a pass that sees the bit reads the new
        // value.
        this.mStatistics = statistics;
        synchronized (this) {
            mDirtyFlags |= 0b1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringValueOfStatisticsTotalAmountStr = null;
        int statisticsGetCardIconResId = 0;
        String titleTextResourcesGetStringRStringCnyS = null;
        String statisticsGetSupplierName = null;
        String statisticsGetNo = null;
        FuelCardStatistics statistics = mStatistics;

        // Worked case: after only setStatistics(), dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero,
        // so all four views are rewritten. Both bits lead to the same full update.
        boolean bindingFlag = (dirtyFlags & 0x3L) != 0;
        if (bindingFlag) {
            // With null statistics the icon id stays 0 and the three strings stay null. The title
            // is still formatted below, with a null argument.
            if (statistics != null) {
                // read statistics.cardIconResId
                statisticsGetCardIconResId = statistics.getCardIconResId();
                // read statistics.totalAmountStr
                stringValueOfStatisticsTotalAmountStr = statistics.getTotalAmountStr();
                // read statistics.supplierName
                statisticsGetSupplierName = statistics.getSupplierName();
                // read statistics.no
                statisticsGetNo = statistics.getNo();
            }

            // read titleText.Resources.getString(R.string.cny_s)
            titleTextResourcesGetStringRStringCnyS = titleText.getResources().getString(R.string.cny_s, stringValueOfStatisticsTotalAmountStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImageResource(this.imageView, statisticsGetCardIconResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringRStringCnyS);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, statisticsGetSupplierName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, statisticsGetNo);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (2 == variableId) {
            setStatistics((FuelCardStatistics) variable);
        } else {
            // An unknown id returns false, so the caller can tell this binding does not hold that
            // variable.
            return false;
        }
        return true;
    }
}
