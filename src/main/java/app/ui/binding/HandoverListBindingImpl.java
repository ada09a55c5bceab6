/*
 * Binds fragment_handover_list by mapping the inflated views into a five-slot array and tracking
 * changes in a bit mask. On each rebind it pushes viewModel.showEmpty into the empty-state layout,
 * then runs the two included bindings. Setters and change callbacks only set bits and request a
 * rebind. The bits are 0x1 toolbar, 0x2 empty layout, 0x4 showEmpty LiveData, 0x8 viewModel and
 * 0x10 full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.verification.viewmodel.HandoverViewModel;

public class HandoverListBindingImpl extends HandoverListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, the two layouts included under it land in slots 1 and 2, and the ids
    // below claim slots 3 and 4, which gives the size 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_app_bar_primary", "layout_empty"}, new int[] {1, 2}, new int[] {com.jalvera.fuelcard.verification.R.layout.layout_app_bar_primary, com.jalvera.fuelcard.verification.R.layout.layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.recyclerView, 4);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x10.
   */
  public long dirtyFlags = -1;

  public HandoverListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HandoverListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 3 covers ids 0 to 2, the cases handled in onFieldChange().
    super(bindingComponent, root, 3, (ToolbarBinding) bindings[1], (ItemBinding) bindings[2], (RecyclerView) bindings[4], (SwipeRefreshLayout) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root lets DataBindingUtil.getBinding() find this instance from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long _dirtyFlags;
    synchronized (this) {
      // Reading and clearing the mask in one locked step means a setter running during this pass
      // sets fresh bits for the next pass instead of being lost.
      _dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean viewModelShowEmpty1 = null;
    LiveData<Boolean> viewModelShowEmpty = null;
    HandoverViewModel viewModel = this.viewModel;

    // 28 is 0x4 | 0x8 | 0x10. For example, setViewModel leaves 0x8, and 0x8 & 28 = 8, so showEmpty
    // is read again. A change only in an included binding (0x1 or 0x2) gives 0 here and reaches
    // only the executeBindingsOn calls.
    if ((_dirtyFlags & 28) != 0) {



        if (viewModel != null) {
          // read viewModel.showEmpty
          viewModelShowEmpty = viewModel.showEmpty;
        }
        // Local field id 2 must match case 2 in onFieldChange(), which sets flag 0x4 when this LiveData
        // reports a change. The call is made even when the LiveData is null.
        updateLiveDataRegistration(2, viewModelShowEmpty);


        if (viewModelShowEmpty != null) {
          // read viewModel.showEmpty.getValue()
          viewModelShowEmpty1 = viewModelShowEmpty.getValue();
        }
    }
    if ((_dirtyFlags & 28) != 0) {

      // Receives null when the viewModel, its LiveData or the LiveData's value is null.
      this.emptyLayout.setShowEmpty(viewModelShowEmpty1);
    }
    executeBindingsOn(appBarPrimary);
    executeBindingsOn(emptyLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (appBarPrimary.hasPendingBindings()) {
      return true;
    }
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-refresh bit is kept here; each included binding is reset by its own invalidateAll().
      dirtyFlags = 0x10L;
    }
    appBarPrimary.invalidateAll();
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class schedule a rebind; ids outside 0 to 2 return false and
    // change nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeAppBarPrimary((ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeEmptyLayout((ItemBinding) object, fieldId);
      case 2 :
        return onChangeViewModelShowEmpty((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * Each of these three handlers sets its bit only for field id 0 and returns false for any other
   * id, so no rebind follows.
   */
  private boolean onChangeAppBarPrimary(ToolbarBinding AppBarPrimary, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyLayout(ItemBinding EmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowEmpty(LiveData<Boolean> ViewModelShowEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner to both included bindings lets their LiveData observers follow the same
    // lifecycle as this binding's.
    super.setLifecycleOwner(lifecycleOwner);
    appBarPrimary.setLifecycleOwner(lifecycleOwner);
    emptyLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(HandoverViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    // 16 is the id that setVariable() maps to this setter.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The ids are the ones each setter passes to notifyPropertyChanged.
    if (16 == variableId) {
      setViewModel((HandoverViewModel) variable);
    } else {
      return false;
    }
    return true;
  }
}
