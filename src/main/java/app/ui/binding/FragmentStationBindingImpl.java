/*
 * Binds the station screen: it maps the layout's views into the base-class fields, clears the
 * station and card labels, and drives the included toolbar binding. No variable is declared and
 * slot 0 is only ever registered with null, so within this class only invalidateAll (bit 0x8) and
 * toolbar changes (bit 0x2) mark work. executeBindings takes and clears the bits under a lock,
 * updates the labels, then runs the toolbar's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvera.fuelcard.verification.R;

public class FragmentStationBindingImpl extends FragmentStationBinding {

    /**
     * Thirteen slots: 0 is the root, 1 and 2 are the station and card labels, 3 holds the included
     * toolbar binding, and 4 to 12 come from the id table below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{3}, new int[]{R.layout.layout_app_bar_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtStationLabel, 4);
        sViewsWithIds.put(R.id.viewStation, 5);
        sViewsWithIds.put(R.id.imgStation, 6);
        sViewsWithIds.put(R.id.imgArrows, 7);
        sViewsWithIds.put(R.id.txtRechoose, 8);
        sViewsWithIds.put(R.id.txtCardLabel, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.btnStepNext, 12);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final ConstraintLayout rootLayout;

    public FragmentStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two observed fields, slot 0 for a LiveData and slot 1 for the toolbar, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ToolbarBinding) bindings[3]
            , (Button) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (View) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLabel.setTag(null);
        this.stationLabel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first pass, which clears both labels and binds the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (appBarPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0: {
                LiveData<?> viewModelLoadingLiveData = (LiveData<?>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ToolbarBinding appBarPrimary = (ToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        appBarPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock so bits set during this pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xdL) != 0) {
                // Registering null in slot 0 drops any LiveData observer held there.
                updateLiveDataRegistration(0, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                // Nothing supplies these texts, so each pass under mask 0xd (bits 0x1, 0x4, 0x8)
                // sets both labels to null text.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardLabel, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationLabel, null);
        }
        // Runs after this binding's own views and also handles a toolbar-only change (bit 0x2),
        // which mask 0xd skips.
        executeBindingsOn(this.appBarPrimary);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }
}
