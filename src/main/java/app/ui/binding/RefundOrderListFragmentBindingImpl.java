/*
 * Links a RefundListViewModel to fragment_refund_order_list. Its showEmpty LiveData feeds the
 * included empty-state binding, that binding is given a click listener, and onItemClick() calls
 * the view model's retry(). The dirty bits are 0x1 toolbar, 0x2 empty layout, 0x4 showEmpty
 * emitted, 0x8 view model set and 0x10 full invalidate. executeBindings() re-registers and reads
 * showEmpty on any of 0x4, 0x8 or 0x10, passes the listener only on 0x10, and runs both included
 * bindings on every pass. invalidateAll(), hasPendingBindings() and setLifecycleOwner() forward to
 * both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.RefundListViewModel;
import app.ui.click.ItemClickListener;

import com.jalvera.fuelcard.verification.R;

public class RefundOrderListFragmentBindingImpl extends RefundOrderListFragmentBinding implements ItemClickListener.OnItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {

        // Sized to the five slots that mapBindings fills below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);

        // Under root slot 0, layout_app_bar_primary's binding takes slot 1 and layout_empty's
        // takes slot 2.
        sIncludes.setIncludes(0
                , new String[]{"layout_app_bar_primary", "layout_empty"}
                , new int[]{1, 2}
                , new int[]{R.layout.layout_app_bar_primary, R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 and 4.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);

    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor, with this binding as its OnItemClickCallback and the id 1.
     */
    @NonNull
    public final View.OnClickListener callback;

    public RefundOrderListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RefundOrderListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields, 0 appBar, 1 emptyLayout and 2 viewModel.showEmpty,
        // matching the cases in onFieldChange().
        super(bindingComponent, root, 3
                , (ToolbarBinding) bindings[1]
                , (ItemBinding) bindings[2]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Created before the first rebind, since the 0x10 pass in executeBindings() hands it to emptyLayout.
        this.callback = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10. It is the only bit that sends the listener, and it
            // also lies inside mask 0x1c.
            mDirtyFlags = 0b10000L;
        }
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
     * Bits 0x1 and 0x2 fall outside masks 0x1c and 0x10, so their pass only runs the included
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
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0b100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RefundListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Setting a new view model does not resend the listener. onItemClick() reads
            // mViewModel when it runs, so it still reaches the current one.
            mDirtyFlags |= 0b1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The showEmpty LiveData registered in executeBindings() is observed through this owner,
        // and the included bindings get the same owner.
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
        RefundListViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelShowEmpty = null;
        Boolean androidxLifecycleLiveDataGetValue = null;

        // Worked case: after only a showEmpty emission, dirtyFlags is 0x4. Since 0x4 & 0x1c is
        // non-zero, the value is re-read and passed on, while 0x4 & 0x10 is 0, so the listener is
        // not re-sent.
        boolean bindingFlag = (dirtyFlags & 0x1cL) != 0;

        if (bindingFlag) {
            if (viewModel != null) {
                // read viewModel.showEmpty
                viewModelShowEmpty = viewModel.showEmpty;
            }
            // Local field id 2 must match the showEmpty case in onFieldChange().
            updateLiveDataRegistration(2, viewModelShowEmpty);

            // With no view model or no LiveData, null goes to setShowEmpty().
            if (viewModelShowEmpty != null) {
                // read viewModel.showEmpty.getValue()
                androidxLifecycleLiveDataGetValue = viewModelShowEmpty.getValue();
            }
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            this.emptyLayout.setShowEmpty(androidxLifecycleLiveDataGetValue);
        }
        // callback never changes, so it is handed over only on a full invalidate, the first of
        // which the constructor requests.
        if ((dirtyFlags & 0x10L) != 0) {
            this.emptyLayout.setClickListener(callback);
        }
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.emptyLayout);
    }


    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        RefundListViewModel viewModel = mViewModel;

        // position and view are not used. With no view model the click does nothing; otherwise
        // retry() is called on the view model current at click time.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.retry();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((RefundListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
