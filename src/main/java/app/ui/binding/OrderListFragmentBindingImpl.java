/*
 * Links an OrderListViewModel to fragment_order_list by feeding its showEmpty LiveData to the
 * included empty-state binding. Dirty bits: 0x1 toolbar binding changed, 0x2 empty binding
 * changed, 0x4 showEmpty emitted, 0x8 view model set, 0x10 full invalidate. On any of 0x4, 0x8 or
 * 0x10, executeBindings() re-reads viewModel.showEmpty, registers it as observed field 2 and hands
 * its current value to emptyLayout.setShowEmpty(); both included bindings then run on every pass.
 * invalidateAll(), hasPendingBindings() and setLifecycleOwner() forward to both included bindings
 * so they track this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.OrderListViewModel;

import com.jalvera.fuelcard.verification.R;

public class OrderListFragmentBindingImpl extends OrderListFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the six slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes sit under slot 0, the root: layout_app_bar_primary's binding goes to slot 1 and
        // layout_empty's to slot 2.
        sIncludes.setIncludes(0
                , new String[]{"layout_app_bar_primary", "layout_empty"}
                , new int[]{1, 2}
                , new int[]{R.layout.layout_app_bar_primary, R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 5.
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public OrderListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: appBar (0), emptyLayout (1) and viewModel.showEmpty (2).
        // These must match the cases in onFieldChange().
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[1]
                , (EditText) bindings[3]
                , (ItemBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which mask 0x1c in executeBindings() includes.
            mDirtyFlags = 0b10000L;
        }
        // The included bindings are invalidated too, so a full refresh reaches their views as
        // well.
        this.appBar.invalidateAll();
        this.emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding also counts as pending here.
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Receives the local field id of an observed object that changed. Returning true asks the
        // base class for a rebind.
        switch (localFieldId) {
            case 0:
                return appBar((ToolbarBinding) object, fieldId);
            case 1:
                return emptyLayout((ItemBinding) object, fieldId);
            case 2:
                return showEmpty((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Bits 0x1 and 0x2 lie outside mask 0x1c, so they trigger a pass that only runs the included
     * bindings.
     */
    private boolean appBar(ToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    private boolean emptyLayout(ItemBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b10L;
            }
            return true;
        }
        return false;
    }

    private boolean showEmpty(LiveData<Boolean> showEmpty, int fieldId) {
        // A LiveData change arrives with fieldId 0, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable OrderListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass read showEmpty from the new view model, or from none if
            // it is null.
            mDirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings() is observed through this owner, and the
        // included bindings get the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderListViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelShowEmpty = null;
        Boolean androidxLifecycleLiveDataGetValue = null;

        // Worked case: after only setViewModel(), dirtyFlags is 0x8 and 0x8 & 0x1c is non-zero, so
        // showEmpty is re-read and re-registered. After only a toolbar change, 0x1 & 0x1c is 0 and
        // this block is skipped.
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.showEmpty
                viewModelShowEmpty = viewModel.showEmpty;
            }
            // Local field id 2 here must match the showEmpty case in onFieldChange(). It is passed null when
            // there is no view model.
            updateLiveDataRegistration(2, viewModelShowEmpty);

            // With no view model or no LiveData, the value stays null and null is passed to
            // setShowEmpty().
            if (viewModelShowEmpty != null) {
                // read viewModel.showEmpty.getValue()
                androidxLifecycleLiveDataGetValue = viewModelShowEmpty.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyLayout.setShowEmpty(androidxLifecycleLiveDataGetValue);
        }
        // Runs after emptyLayout has its new value, so that binding applies it in the same pass.
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.emptyLayout);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((OrderListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
