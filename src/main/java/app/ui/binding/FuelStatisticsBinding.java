/*
 * Fills a statistics board from a StatisticsViewModel. setViewModel stores the model, and
 * executeBindings reads three of its LiveData fields, registers this binding as their observer and
 * writes the results into text views and visibility. Each source has its own dirty bit: 2 for the
 * empty state, 4 for the station, 8 for the statistics, 16 for the view model and 32 for a full
 * refresh. onFieldChange sets the matching bit when a registered LiveData changes, so a later pass
 * rewrites only the views fed by that source. The included app bar has its own binding, which this
 * class invalidates, executes, checks for pending work and gives the lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.StatisticsViewModel;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.PetrolStation;
import com.jalvera.fuelcard.verification.vo.Statistics;

public class FuelStatisticsBinding extends FragmentStatisticsBoardBinding  {

    /**
     * One included layout: the root view (slot 0) includes layout_app_bar_primary, and that
     * layout's binding is put in slot 12.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without binding tags, found by id and placed in slots 13 to 27.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout2;
    @NonNull
    public final TextView refundCountText;
    @NonNull
    public final TextView refundVolumeText;
    @NonNull
    public final TextView timeText2;
    /**
     * Bits 1 to 32 as set by onFieldChange, setViewModel and invalidateAll; the constructor's
     * invalidateAll replaces this starting value with 32.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{12}, new int[]{R.layout.layout_app_bar_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalInfo, 13);
        sViewsWithIds.put(com.jeremyliao.liveeventbus.R.id.icon, 14);
        sViewsWithIds.put(R.id.labelTotalOrder, 15);
        sViewsWithIds.put(R.id.labelSuccessOrder, 16);
        sViewsWithIds.put(R.id.labelRefundOrder, 17);
        sViewsWithIds.put(R.id.labelTotalAmount, 18);
        sViewsWithIds.put(R.id.labelTotalVolume, 19);
        sViewsWithIds.put(R.id.labelRefundAmount, 20);
        sViewsWithIds.put(R.id.labelRefundVolume, 21);
        sViewsWithIds.put(R.id.txtTime, 22);
        sViewsWithIds.put(R.id.txtStatus, 23);
        sViewsWithIds.put(R.id.txtOilGun, 24);
        sViewsWithIds.put(R.id.txtOilVol, 25);
        sViewsWithIds.put(R.id.txtAmount, 26);
        sViewsWithIds.put(R.id.fuelOrderList, 27);
    }

    public FuelStatisticsBinding(@Nullable DataBindingComponent e, @NonNull View view) {
        // An array of 28 slots, indices 0 to 27, covering the tagged views, the included app bar
        // binding and the id-mapped views.
        this(e, view, mapBindings(e, view, 28, sIncludes, sViewsWithIds));
    }

    private FuelStatisticsBinding(DataBindingComponent e, View view, Object[] os) {
        // 4 is the count of observed local fields and matches the four cases in onFieldChange;
        // slot 12 holds the included toolbar binding.
        super(e, view, 4
                , (ToolbarBinding) os[12]
                , (RecyclerView) os[27]
                , (ImageView) os[14]
                , (ImageView) os[2]
                , (TextView) os[20]
                , (TextView) os[17]
                , (TextView) os[21]
                , (TextView) os[16]
                , (TextView) os[18]
                , (TextView) os[15]
                , (TextView) os[19]
                , (ConstraintLayout) os[11]
                , (ConstraintLayout) os[13]
                , (TextView) os[26]
                , (TextView) os[1]
                , (TextView) os[24]
                , (TextView) os[25]
                , (TextView) os[9]
                , (TextView) os[23]
                , (TextView) os[5]
                , (TextView) os[22]
                , (TextView) os[7]
                , (TextView) os[4]
                , (TextView) os[8]
        );
        // Views fed by expressions lose their lookup tags, and the root view gets this binding as
        // its data-binding tag.
        this.icon.setTag(null);
        this.rootLayout2 = (ConstraintLayout) os[0];
        this.rootLayout2.setTag(null);
        this.refundVolumeText = (TextView) os[10];
        this.refundVolumeText.setTag(null);
        this.timeText2 = (TextView) os[3];
        this.timeText2.setTag(null);
        this.refundCountText = (TextView) os[6];
        this.refundCountText.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        this.priceText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with the full-refresh bit, so the first pass registers all three LiveData sources
        // and fills every view; it also invalidates the app bar binding.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String refundedRefuelCountStr;
        String titleTextStr;
        String succeedRefuelAmount;
        String succeedRefuelVolume;
        String totalRefuelCount;
        String succeedRefuelCount;
        String timeStr;
        boolean showTime;
        String refundedRefuelVolume;
        boolean emptyViewVisible;
        String refundedRefuelAmount;
        synchronized (this) {
            // 获取到数据变化的标志
            dirtyFlags = this.mDirtyFlags;
            // 重置数据变化标志
            this.mDirtyFlags = 0;
        }
        // The view model may be null. Each LiveData then resolves to null, each text becomes null
        // and each flag takes its default.
        StatisticsViewModel viewModelObj = this.viewModel;
        Statistics statisticsObj = null;
        // 62 is every bit except 1 (the app bar's), so an app-bar-only change skips straight to
        // executeBindingsOn.
        long dirtyIdx = dirtyFlags & 62L;
        if (dirtyIdx != 0L) {
            // 50 is the empty-state bit 2 plus view model 16 plus full refresh 32; 52 and 56 are
            // built the same way for the station (4) and the statistics (8).
            if ((dirtyFlags & 50L) != 0L) {
                LiveData liveData1 = viewModelObj != null ? viewModelObj.emptyLiveData : null;
                // Registering under local field 1 makes later value changes come back as
                // onFieldChange case 1. Passing null removes the earlier registration in that
                // slot, so a replaced view model stops feeding this binding.
                updateLiveDataRegistration(1, liveData1);
                // safeUnbox turns a missing value into false, so a null LiveData or an unset value
                // yields true; the result is what rootLayout's visibility receives.
                emptyViewVisible = !safeUnbox(liveData1 != null ? (Boolean) liveData1.getValue() : null);
            } else {
                emptyViewVisible = false;
            }
            if ((dirtyFlags & 52L) != 0L) {
                LiveData liveData2 = viewModelObj != null ? viewModelObj.stationLiveData : null;
                updateLiveDataRegistration(2, liveData2);
                // A missing station or station value leaves the title null.
                PetrolStation stationObj = liveData2 != null ? (PetrolStation) liveData2.getValue() : null;
                if (stationObj != null) {
                    titleTextStr = stationObj.getName();
                } else {
                    titleTextStr = null;
                }
            } else {
                titleTextStr = null;
            }
            // Example: statisticsLiveData gets a new value, onFieldChange(3, data, 0) sets bit 8,
            // and in this pass 8 & 62 and 8 & 56 are set while 8 & 50 and 8 & 52 are clear, so
            // only the statistics views below are rewritten.
            if ((dirtyFlags & 56L) != 0L) {
                LiveData liveData3 = viewModelObj != null ? viewModelObj.statisticsLiveData : null;
                updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    statisticsObj = (Statistics) liveData3.getValue();
                }
                if (statisticsObj != null) {
                    timeStr = statisticsObj.getTimeStr();
                    refundedRefuelCountStr = statisticsObj.getRefundedRefuelCountStr();
                    succeedRefuelAmount = statisticsObj.getSucceedRefuelAmountStr();
                    succeedRefuelVolume = statisticsObj.getSucceedRefuelOilVolumeStr();
                    refundedRefuelAmount = statisticsObj.getRefundedRefuelAmountStr();
                    // One flag drives both the time icon's and timeText2's visibility.
                    showTime = statisticsObj.getShowTime();
                    totalRefuelCount = statisticsObj.getTotalRefuelCountStr();
                    refundedRefuelVolume = statisticsObj.getRefundedRefuelOilVolumeStr();
                    succeedRefuelCount = statisticsObj.getSucceedRefuelCountStr();
                } else {
                    timeStr = null;
                    refundedRefuelCountStr = null;
                    succeedRefuelAmount = null;
                    succeedRefuelVolume = null;
                    refundedRefuelAmount = null;
                    showTime = false;
                    totalRefuelCount = null;
                    refundedRefuelVolume = null;
                    succeedRefuelCount = null;
                }
            } else {
                timeStr = null;
                refundedRefuelCountStr = null;
                succeedRefuelAmount = null;
                succeedRefuelVolume = null;
                refundedRefuelAmount = null;
                showTime = false;
                totalRefuelCount = null;
                refundedRefuelVolume = null;
                succeedRefuelCount = null;
            }
        } else {
            // Defaults for a pass with only the app bar bit; they never reach a view, because each
            // write below is guarded by its own mask.
            titleTextStr = null;
            timeStr = null;
            refundedRefuelCountStr = null;
            succeedRefuelAmount = null;
            succeedRefuelVolume = null;
            totalRefuelCount = null;
            emptyViewVisible = false;
            succeedRefuelCount = null;
            showTime = false;
            refundedRefuelVolume = null;
            refundedRefuelAmount = null;
        }
        if ((56L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.icon, showTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundVolumeText, refundedRefuelVolume);
            ViewBindingAdapters.setVisible(this.timeText2, showTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText2, timeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundCountText, refundedRefuelCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, refundedRefuelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, succeedRefuelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, succeedRefuelAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, totalRefuelCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, succeedRefuelVolume);
        }
        if ((50L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.rootLayout, emptyViewVisible);
        }
        if ((52L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextStr);
        }
        // Runs the included app bar binding's pending work in the same pass, whatever bits were
        // set here.
        executeBindingsOn(this.appBarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work inside the included app bar also counts, so a caller waiting on this
        // binding waits for both.
        if (this.appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in masks 50, 52 and 56, so every view is rewritten and every LiveData is
            // registered again; the app bar keeps its flags in its own binding and is invalidated
            // separately.
            this.mDirtyFlags = 32L;
        }
        this.appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration (1 empty state, 2
        // station, 3 statistics), and case 0 treats the object as the toolbar binding. Only
        // fieldId 0, a change of the whole object, sets a bit, and a true result makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0: {
                ToolbarBinding registeredObj = (ToolbarBinding) obj;
                boolean validChanged = false;
                if (fieldId == 0) {
                    validChanged = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                }
                return validChanged;
            }
            case 1: {
                MediatorLiveData registeredObj = (MediatorLiveData) obj;
                boolean validChanged = false;
                if (fieldId == 0) {
                    validChanged = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return validChanged;
            }
            case 2: {
                LiveData registeredObj = (LiveData) obj;
                boolean validChanged = false;
                if (fieldId == 0) {
                    validChanged = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                }
                return validChanged;
            }
            case 3: {
                MediatorLiveData registeredObj = (MediatorLiveData) obj;
                boolean validChanged = false;
                if (fieldId == 0) {
                    validChanged = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                }
                return validChanged;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included binding keeps its own lifecycle owner, so the owner is passed on and the
        // app bar layout observes with the same one.
        appBarBinding.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(@Nullable StatisticsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 50, 52 and 56, so a new view model refreshes all three view
            // groups and moves each LiveData registration to the new model's fields.
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((StatisticsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
