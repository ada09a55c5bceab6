/*
 * Binds the trustee search filter layout to ConfigViewModel, showing its start date text in
 * titleText and its end date text in subtitleText. The view fields, the appBar include and the
 * viewModel field are inherited from FilterEditBinding; this class maps the 14-slot layout onto
 * them and tracks what changed in mDirtyFlags. Live data changes arrive through onFieldChange and
 * a new view model through setViewModel. executeBindings re-reads and re-observes only the live
 * data whose bits are set, then rebinds the app bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.ConfigViewModel;

import com.jalvera.fuelcard.verification.R;

public class TrusteeSearchBinding extends FilterEditBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsById;
    public final LinearLayout mboundView0;
    /**
     * Bit 1 marks endDateText, 2 startDateText, 4 the app bar, 8 a new view model and 16 a full
     * invalidate.
     */
    public long mDirtyFlags = -1L;

    public TrusteeSearchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, viewsById));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private TrusteeSearchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed fields: 0 is endDateText, 1 is startDateText and 2 is the app bar. Slot 0
        // is the root, 1 and 2 are the two text views that receive dates, 3 is the included app
        // bar, and 4 to 13 are the views listed in viewsById.
        super(bindingComponent, view, 3, (ToolbarBinding) bindings[3], (Button) bindings[13], (View) bindings[7], (RecyclerView) bindings[12], (RecyclerView) bindings[10], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[11], (View) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 leaves only the full-invalidate bit, which every mask in
            // executeBindings includes.
            this.mDirtyFlags = 0x10L;
        }
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelEndDateText((LiveData<String>) obj, i2);
            case 1:
                return onChangeViewModelStartDateText((LiveData<String>) obj, i2);
            case 2:
                return onChangeAppBar((ToolbarBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelEndDateText(LiveData<String> liveData, int i) {
        // Change ids other than 0 are ignored and set no flag.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelStartDateText(LiveData<String> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeAppBar(ToolbarBinding appBarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setViewModel(ConfigViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Starts as null so that a pass that does not re-read startDateText still has a defined
        // value. That value is applied only under mask 26, which also covers the re-read.
        String startDateText = null;
        String endDateText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ConfigViewModel configViewModel = this.viewModel;
        // 27 is 16|8|2|1, so an app bar change alone (bit 4) skips both date lookups.
        if ((27 & dirtyFlags) != 0) {
            // 25 is 16|8|1. For example, after only the end date changes, dirtyFlags is 1: 1 & 25
            // re-reads endDateText, while 1 & 26 is zero and titleText keeps its current text.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> liveData = configViewModel != null ? configViewModel.endDateText : null;
                updateLiveDataRegistration(0, liveData);
                endDateText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                endDateText = null;
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> liveData2 = configViewModel != null ? configViewModel.startDateText : null;
                updateLiveDataRegistration(1, liveData2);
                if (liveData2 != null) {
                    startDateText = (String) liveData2.getValue();
                }
            }
        } else {
            endDateText = null;
        }
        if ((dirtyFlags & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, endDateText);
        }
        if ((dirtyFlags & 26) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, startDateText);
        }
        // The app bar's own pending bindings run after the dates are set.
        executeBindingsOn(appBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBar.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Slot 0 includes layout_app_bar_primary at index 3, and the ten view ids below are mapped
        // to slots 4 through 13.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts = includes;
        includes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{3}, new int[]{R.layout.layout_app_bar_primary});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        sparseIntArray.put(R.id.txtTimeHint, 4);
        viewsById.put(R.id.viewTime, 5);
        viewsById.put(R.id.txtStartTimeLabel, 6);
        viewsById.put(R.id.divider1, 7);
        viewsById.put(R.id.txtEndTimeLabel, 8);
        viewsById.put(R.id.txtStatusHint, 9);
        viewsById.put(R.id.recyclerViewStatus, 10);
        viewsById.put(R.id.txtTrusteeCardHint, 11);
        viewsById.put(R.id.recyclerViewFuelCard, 12);
        viewsById.put(R.id.btnSearch, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((ConfigViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
