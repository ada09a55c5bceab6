/*
 * Keeps the tip text and the empty-state view in step with a BrandFilterViewModel. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those bits under the lock and updates only the views whose bits are set. The two included
 * layouts, the toolbar and layoutEmpty, are invalidated, given the lifecycle owner and rebound
 * together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Type;

import app.verification.viewmodel.BrandFilterViewModel;

public class FragmentStationChooseBindingImpl extends FragmentStationChooseBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots, indices 0 to 8, in the bindings array that mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Root slot 0 includes the app bar layout at slot 3, and the RelativeLayout at slot 2 includes
    // the empty-state layout at slot 4.
    sIncludes.setIncludes(0, 
        new String[] {"layout_app_bar_primary"},
        new int[] {3},
        new int[] {R.layout.layout_app_bar_primary});
    sIncludes.setIncludes(2, 
        new String[] {"layout_empty"},
        new int[] {4},
        new int[] {R.layout.layout_empty});
    // Views found by id go to slots 5 to 8; slot 1, which holds tvTip, is not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editSearch, 5);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
    sViewsWithIds.put(R.id.btnStepNext, 8);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  public final android.widget.RelativeLayout mboundView2;
  @NonNull
  public final app.ui.binding.LayoutEmptyBinding layoutEmpty;

  public FragmentStationChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentStationChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 is the number of observed fields, matching localFieldIds 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (app.ui.binding.ToolbarBinding) bindings[3]
        , (android.widget.Button) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Tags are cleared after mapBindings has used them to locate the views.
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.layoutEmpty = (app.ui.binding.LayoutEmptyBinding) bindings[4];
    // mark this binding as the container of the included one
    if (this.layoutEmpty != null) {
      setContainedBinding(this.layoutEmpty);
    }
    this.tvTip.setTag(null);
    // The binding is stored on the root under the dataBinding id so it can be looked up from the
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so only 0x10 remains. Because 0x10 is inside both
        // masks 0x19 and 0x1c, the next pass still reads the whole view model.
        mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated too, so their next pass also rebinds everything.
    includeAppBar.invalidateAll();
    layoutEmpty.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding also counts, because executeBindings runs both of
    // them.
    if (includeAppBar.hasPendingBindings()) {
        return true;
    }
    if (layoutEmpty.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable BrandFilterViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is in both the 0x19 and 0x1c masks, so a new view model refreshes both the tip text
      // and the empty-state flag.
      mDirtyFlags |= 0x8L;
    }
    // 16 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeAppBar.setLifecycleOwner(lifecycleOwner);
    layoutEmpty.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index passed to updateLiveDataRegistration: 0 is selectedType and 2 is
    // hasNoTypes, while 1 is the toolbar include.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSelectedType((MediatorLiveData<Type>) object, fieldId);
        case 1 :
            return onChangeIncludeAppBar((app.ui.binding.ToolbarBinding) object, fieldId);
        case 2 :
            return onChangeViewModelHasNoTypes((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelectedType(MediatorLiveData<Type> ViewModelSelectedType, int fieldId) {
    // Only fieldId 0 marks the field dirty; any other id returns false and requests nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludeAppBar(app.ui.binding.ToolbarBinding IncludeAppBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHasNoTypes(LiveData<Boolean> ViewModelHasNoTypes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are copied and cleared under the lock. A change that arrives during this pass sets
      // fresh bits and gets another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelSelectedTypeName = null;
    BrandFilterViewModel viewModel = mViewModel;
    com.jalvera.fuelcard.verification.vo.Type viewModelSelectedTypeValue = null;
    java.lang.String viewModelSelectedTypeNameOut = null;
    java.lang.Boolean viewModelHasNoTypesGetValue = null;
    androidx.lifecycle.MediatorLiveData<com.jalvera.fuelcard.verification.vo.Type> viewModelSelectedType = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasNoTypes = null;

    // 0x1d is the union of 0x19 and 0x1c, so the view model is read only when something that
    // depends on it is dirty.
    if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.selectedType
                    viewModelSelectedType = (viewModel != null) ? viewModel.selectedType : null;
                    // Registration moves the observer to the current LiveData, or drops it when
                    // the value is null, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(0, viewModelSelectedType);
                    if((dirtyFlags & 0x19L) != 0) {
                        // Each step is null-checked, so a missing view model, LiveData or value
                        // leaves the name null.
                        if (viewModelSelectedType != null) {
                                // read viewModel.selectedType.getValue()
                                viewModelSelectedTypeValue = viewModelSelectedType.getValue();
                        }
                    }
                    // read viewModel.selectedType.getValue().getName()
                    viewModelSelectedTypeNameOut = (viewModelSelectedTypeValue != null) ? viewModelSelectedTypeValue.getName() : null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasNoTypes
                        viewModelHasNoTypes = viewModel.hasNoTypes;
                    }
                    // Slot 2 observes hasNoTypes, and a null LiveData removes any earlier
                    // registration.
                    updateLiveDataRegistration(2, viewModelHasNoTypes);


                    if (viewModelHasNoTypes != null) {
                        // read viewModel.hasNoTypes.getValue()
                        viewModelHasNoTypesGetValue = viewModelHasNoTypes.getValue();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel.selectedType.getValue().getName()
                    viewModelSelectedTypeName = viewModelSelectedTypeNameOut;
            }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

            // The Boolean can still be null here, e.g. before hasNoTypes holds a value, and it is
            // passed on unchanged.
            this.layoutEmpty.setShowEmpty(viewModelHasNoTypesGetValue);
    }
    // Only the 0x10 bit set by invalidateAll reaches this, so the label string is loaded once per
    // full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {

            this.layoutEmpty.setLabel(getRoot().getResources().getString(R.string.you_have_not_bind_station));
    }
    if ((dirtyFlags & 0x19L) != 0) {

            // 0x19 fires on a selectedType change, a new view model or a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelSelectedTypeName);
    }
    // The included bindings run after this binding's own views are set.
    executeBindingsOn(includeAppBar);
    executeBindingsOn(layoutEmpty);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedType
      flag 1 (0x2L): includeAppBar
      flag 2 (0x4L): viewModel.hasNoTypes
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are the ones each setter passes to notifyPropertyChanged.
    if (16 == variableId) {
      setViewModel((BrandFilterViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
