/*
 * Fills the verification statistics panel from a StatisticsViewModel2. executeBindings reads the
 * model's statistics and dateText LiveData, registers this binding as their observer, and writes
 * three statistic strings and the date into text views. Dirty bits are 1 for the statistics, 2 for
 * the date text, 4 for the view model and 8 for a full refresh. onFieldChange sets bit 1 or 2 when
 * a registered LiveData changes, so the next pass rewrites only the views that source feeds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.verification.viewmodel.StatisticsViewModel2;
import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.VerificStatistics;

public class VerificStatisticsBinding extends StatisticsDetailBinding  {

    /**
     * Views without binding tags, found by id and placed in slots 5 to 12.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Read and written under synchronized(this); the constructor's invalidateAll replaces this
     * starting value with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide1, 5);
        sViewsWithIds.put(R.id.guide2, 6);
        sViewsWithIds.put(R.id.imgTime, 7);
        sViewsWithIds.put(R.id.txtAmountLabel, 8);
        sViewsWithIds.put(R.id.txtCountLabel, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.txtFailCountLabel, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public VerificStatisticsBinding(@Nullable DataBindingComponent e, @NonNull View view) {
        // 13 slots: the root at 0, the tagged text views at 1 to 4 and the id-mapped views at 5 to
        // 12.
        this(e, view, mapBindings(e, view, 13, null, sViewsWithIds));
    }

    private VerificStatisticsBinding(DataBindingComponent e, View view, Object[] os) {
        // 2 is the count of observed local fields, matching the two LiveData slots handled in
        // onFieldChange.
        super(e, view, 2, (View) os[10]
                , (Guideline) os[5]
                , (Guideline) os[6]
                , (ImageView) os[7]
                , (RecyclerView) os[12]
                , (TextView) os[2]
                , (TextView) os[8]
                , (TextView) os[3]
                , (TextView) os[9]
                , (TextView) os[4]
                , (TextView) os[11]
                , (TextView) os[1]
        );
        this.rootLayout = (ConstraintLayout) os[0];
        this.rootLayout.setTag(null);
        // Slots 2, 3, 4 and 1 became amountText, countText, failCountText and abnormalCountText in
        // the parent class; their lookup tags are cleared here.
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.failCountText.setTag(null);
        this.abnormalCountText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // 获取到数据变化的标志
            dirtyFlags = this.mDirtyFlags;
            // 重置数据变化标志
            this.mDirtyFlags = 0;
        }
        StatisticsViewModel2 statisticsViewModel = this.statisticsViewModel;
        String abnormalCountStr = null;
        String dateTextStr;
        String totalCountStr;
        String totalVerificAmountStr;

        // 15 covers all four bits; 13 is statistics (1) plus view model (4) plus full refresh (8),
        // and 14 is the same with the date-text bit (2).
        long dirtyIdx = dirtyFlags & 15L;
        if (dirtyIdx != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                LiveData<VerificStatistics> liveData1 = statisticsViewModel != null ? statisticsViewModel.statistics : null;
                // Registers under local field 0 so that value changes come back as onFieldChange
                // case 0; passing null removes the earlier registration in that slot.
                updateLiveDataRegistration(0, liveData1);
                VerificStatistics verificStatistics = liveData1 != null ? (VerificStatistics) liveData1.getValue() : null;
                if (verificStatistics != null) {
                    // getAbnormalCountStr feeds failCountText through totalCountStr, and
                    // getTotalCountStr feeds countText through abnormalCountStr.
                    totalCountStr = verificStatistics.getAbnormalCountStr();
                    abnormalCountStr = verificStatistics.getTotalCountStr();
                    totalVerificAmountStr = verificStatistics.getTotalVerificAmountStr();
                } else {
                    totalVerificAmountStr = null;
                    totalCountStr = null;
                }
            } else {
                totalVerificAmountStr = null;
                totalCountStr = null;
            }
            if ((dirtyFlags & 14L) != 0L) {
                LiveData<String> liveData2 = statisticsViewModel != null ? statisticsViewModel.dateText : null;
                updateLiveDataRegistration(1, liveData2);
                // The date string is what abnormalCountText receives; a null model, LiveData or
                // value clears it.
                dateTextStr = liveData2 != null ? liveData2.getValue() : null;
            } else {
                dateTextStr = null;
            }
        } else {
            // These defaults never reach a view, because both writes below are guarded by masks 13
            // and 14.
            totalVerificAmountStr = null;
            totalCountStr = null;
            dateTextStr = null;
            abnormalCountStr = null;
        }
        if ((13L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, totalVerificAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, abnormalCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.failCountText, totalCountStr);
        }
        // Example: dateText gets a value, onFieldChange(1, data, 0) sets bit 2, and with flags 2
        // the value 2 & 13 is 0 and 2 & 14 is 2, so only this view is rewritten and the statistics
        // registration stays as it was.
        if ((dirtyFlags & 14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abnormalCountText, dateTextStr);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 8, which is in both 13 and 14, so the next pass
            // re-registers both LiveData sources and rewrites all four views.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, sets a bit, and a true result
        // makes ViewDataBinding schedule a rebind; other local ids return false.
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) obj;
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
                LiveData liveData = (LiveData) obj;
                boolean validChanged = false;
                if (fieldId == 0) {
                    validChanged = true;
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                }
                return validChanged;
            }
        }
        return false;
    }

    @Override
    public void setStatisticsViewModel(@Nullable StatisticsViewModel2 statisticsViewModel) {
        this.statisticsViewModel = statisticsViewModel;
        synchronized (this) {
            // Bit 4 is in both 13 and 14, so a new model rewrites all four views and moves both
            // registrations to its fields; property id 16 is announced.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setStatisticsViewModel((StatisticsViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
