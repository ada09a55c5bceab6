/*
 * Binds one petrol-station list row: the station's name and full address go to two text views, the
 * selected flag drives the check icon's visibility, and a click on the row reports the station to
 * the current listener. Each setter sets one bit in mDirtyFlags (0x1 station, 0x2 listener, 0x4
 * selected) and requests a rebind, with 0x8 standing for a full refresh. executeBindings() takes
 * and clears the bits and updates only the views that depend on them. Nothing here is observed, so
 * the views change only when a setter or invalidateAll() is called.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.adapter.PetrolStationAdapter;
import app.ui.click.ItemClickListener;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public class PetrolStationBinding extends StationChooseItemBinding implements ItemClickListener.OnItemClickCallback {

    public static final SparseIntArray sViewsWithIds;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView addressText;

    /**
     * Starts with all bits set; the constructor's call to invalidateAll() replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor; the row's root receives it only on a full refresh (0x8).
     */
    public final android.view.View.OnClickListener mClickListener;
    static {
        sViewsWithIds = new SparseIntArray();
        // imgLogo has no binding expression, so it is found by id and placed at index 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.imgLogo, 4);
    }

    public PetrolStationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private PetrolStationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here is observed, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.checkIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onItemClick(int index, View view) {
        // The station and the listener are both read at click time, so the station set most
        // recently is the one reported; when there is no listener, the click is ignored.
        PetrolStation station = this.station;
        PetrolStationAdapter.OnStationSelectedListener stationViewModel = viewModel;

        boolean stationViewModelJavaLangObjectNull = false;

        stationViewModelJavaLangObjectNull = (stationViewModel) != (null);
        if (stationViewModelJavaLangObjectNull) {
            stationViewModel.onStationSelected(station);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stationName = null;
        java.lang.String stationFullAddress = null;
        com.jalvera.fuelcard.verification.vo.PetrolStation station = this.station;
        java.lang.Boolean stationSelected = this.selected;
        // The mask 0x9 is the station bit plus the full-refresh bit; a null station leaves both
        // texts null.
        if (((dirtyFlags & 0x9L) != 0) && station != null) {
            stationName = station.getName();
            stationFullAddress = station.getFullAddress();
        }
        // The mask 0xc is the selected bit plus the full-refresh bit; the Boolean is passed to
        // setVisible as it stands, null included.
        if (((dirtyFlags & 0xcL) != 0)) {

                ViewBindingAdapters.setVisible(this.checkIcon, stationSelected);
        }
        // Only a full refresh attaches the click listener, because the listener object never
        // changes after construction.
        if (((dirtyFlags & 0x8L) != 0)) {

                this.rootLayout.setOnClickListener(mClickListener);
        }
        if (((dirtyFlags & 0x9L) != 0)) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, stationFullAddress);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stationName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }


    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PetrolStationAdapter.OnStationSelectedListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No block in executeBindings() tests 0x2, because the listener is looked up only in onItemClick.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setStation(com.jalvera.fuelcard.verification.vo.PetrolStation station) {
        this.station = station;
        synchronized(this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (8 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (10 == variableId) {
            setViewModel((PetrolStationAdapter.OnStationSelectedListener) variable);
        } else if (14 == variableId) {
            setStation((com.jalvera.fuelcard.verification.vo.PetrolStation) variable);
        } else {
            return false;
        }
        return true;
    }
}
