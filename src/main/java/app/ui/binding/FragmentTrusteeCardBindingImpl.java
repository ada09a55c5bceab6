/*
 * Binds FuelCardListViewModel to the trustee card list screen. The hasNoCards LiveData drives
 * whether the nested empty-state layout shows, and a tap on that empty layout calls refresh on the
 * view model. Setters and the LiveData observer set dirty bits and request a rebind.
 * executeBindings applies those bits and then runs the toolbar and empty-state nested bindings.
 * The empty-state label and click listener are applied only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.click.ItemClickListener;
import com.jalvera.fuelcard.verification.R;

public class FragmentTrusteeCardBindingImpl extends FragmentTrusteeCardBinding implements ItemClickListener.OnItemClickCallback {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds layout_app_bar_primary at slot 2, and slot 1 (contentLayout)
        // holds layout_empty at slot 3. Slots 4 and 5 are found by view id.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
        new String[] {"layout_app_bar_primary"}, 
        new int[] {2}, 
        new int[] {R.layout.layout_app_bar_primary});
        sIncludes.setIncludes(1, 
        new String[] {"layout_empty"}, 
        new int[] {3}, 
        new int[] {R.layout.layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    // views
    public final android.widget.LinearLayout rootLinearLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final app.ui.binding.ItemBinding layoutEmpty;
    public final android.view.View.OnClickListener emptyClickListener;

    // dirty flags, see the flag mapping below
    public long dirtyFlags = -1L;

    
    public FragmentTrusteeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentTrusteeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field ids: 0 for the toolbar binding, 1 for hasNoCards.
        super(bindingComponent, root, 2
            , (app.ui.binding.ToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.layoutEmpty = (app.ui.binding.ItemBinding) bindings[3];
        // layoutEmpty is nested here rather than in the base class, so this class alone
        // invalidates it, executes it and hands it the lifecycle owner.
        setContainedBinding(this.layoutEmpty);
        setRootTag(root);
        // listeners
        emptyClickListener = new app.ui.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here, so the label and click listener are applied on the first
                // pass and after later full invalidations, not when the view model changes.
                dirtyFlags = 0x8L;
        }
        
        layoutAppBarPrimary.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutAppBarPrimary.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAppBarPrimary((app.ui.binding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHasNoCards((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAppBarPrimary(app.ui.binding.ToolbarBinding LayoutAppBarPrimary, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasNoCards(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasNoCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAppBarPrimary.setLifecycleOwner(lifecycleOwner);
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(app.verification.viewmodel.FuelCardListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.verification.viewmodel.FuelCardListViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasNoCards = null;
        java.lang.Boolean viewModelHasNoCardsGetValue = null;

        // 0xe covers a hasNoCards change (0x2), a new view model (0x4) or a full invalidate (0x8).
        if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasNoCards
                    viewModelHasNoCards = viewModel.hasNoCards;
                }
                // Id 1 ties the observer to onChangeViewModelHasNoCards. Passing null removes any
                // earlier registration.
                updateLiveDataRegistration(1, viewModelHasNoCards);


                if (viewModelHasNoCards != null) {
                    // read viewModel.hasNoCards.getValue()
                    viewModelHasNoCardsGetValue = viewModelHasNoCards.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.layoutEmpty.setShowEmpty(viewModelHasNoCardsGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutEmpty.setLabel(getRoot().getResources().getString(R.string.you_have_not_trusteeship_card));
            this.layoutEmpty.setClickListener(emptyClickListener);
        }
        // The nested bindings run after their variables are set: the toolbar first, then the empty
        // state.
        executeBindingsOn(layoutAppBarPrimary);
        executeBindingsOn(layoutEmpty);
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        app.verification.viewmodel.FuelCardListViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, so a tap before setViewModel does nothing. Both
        // callback arguments are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.refresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): layoutAppBarPrimary
        flag 1 (0x2L): viewModel.hasNoCards
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((app.verification.viewmodel.FuelCardListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
