/*
 * Keeps a settings switch in two-way sync with the view model's auto-print LiveData and drives the
 * included toolbar binding. Setters, LiveData callbacks and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * just the affected views. The bits are 0x1 for a LiveData change, 0x2 for a toolbar change, 0x4
 * for a new view model and 0x8 for a full refresh. The constructor must assign the view fields
 * before invalidateAll schedules the first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.verification.viewmodel.AutoPrintViewModel;

import com.jalvera.fuelcard.verification.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Six slots, one per mapped view; the layout_app_bar_primary include sits under the root (slot
     * 0) and is given slot 2, so its binding object arrives in bindings[2].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{2}, new int[]{R.layout.layout_app_bar_primary});
        // Maps view ids to slots 3 to 5; slot 0, the root, and slot 1, the switch, are not listed
        // in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtAutoPrint, 3);
        sViewsWithIds.put(R.id.clPrivateWebView, 4);
        sViewsWithIds.put(R.id.ivPrivate, 5);
    }

    // writes the switch state back into viewModel.autoPrintEnabled
    public androidx.databinding.InverseBindingListener switchListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The switch has already changed, so its state is the value to store; a null view
            // model or LiveData drops the change. Setting the value notifies the observer, which
            // sets bit 0x1 and rebinds, and that pass finds the switch already matching.
            boolean callbackArg_0 = privateSwitch.isChecked();
            // localize variables for thread safety
            AutoPrintViewModel viewModel = FragmentSettingBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelAutoPrintEnabled = viewModel.autoPrintEnabled;
                if (viewModelAutoPrintEnabled != null) {
                    viewModelAutoPrintEnabled.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    public final LinearLayout rootLayout3;

    public FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 is the auto-print LiveData and slot 1 the toolbar binding,
        // which is why onFieldChange handles cases 0 and 1.
        super(bindingComponent, root, 2
            , (ToolbarBinding) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (SwitchCompat) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.privateSwitch.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Runs only after every view field is assigned, since it touches the toolbar binding and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed; any other id returns false, so no
        // rebind is requested.
        switch (index) {
            case 0: {
                MediatorLiveData<?> viewModelAutoPrintEnabled = (MediatorLiveData<?>) object;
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
                // Replaces all bits, including the all-ones start value, with the full-refresh
                // bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        appBarPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, since LiveData in a binding is only observed while a
        // lifecycle owner is set.
        appBarPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAutoPrintEnabledValue = false;
        AutoPrintViewModel viewModel = this.viewModel;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8; a toolbar change alone (0x2) skips this and only
        // reaches executeBindingsOn below.
        if ((dirtyFlags & 0xdL) != 0) {
                LiveData<java.lang.Boolean> viewModelAutoPrintEnabled = null;
                if (viewModel != null) {
                    // read viewModel.autoPrintEnabled
                    viewModelAutoPrintEnabled = viewModel.autoPrintEnabled;
                }
                // Moves the slot 0 observer to the current LiveData; passing null, when there is
                // no view model, stops observing.
                updateLiveDataRegistration(0, viewModelAutoPrintEnabled);

                // read viewModel.autoPrintEnabled.getValue()
                viewModelAutoPrintEnabledValue = ViewDataBinding.safeUnbox(viewModelAutoPrintEnabled != null ? viewModelAutoPrintEnabled.getValue() : null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Compared first so that setChecked does not fire the check listener, which would
            // write the same value back into the LiveData. Example: a null view model yields false
            // through safeUnbox, and an already unchecked switch is left alone.
            if (this.privateSwitch.isChecked() != viewModelAutoPrintEnabledValue) {
                this.privateSwitch.setChecked(viewModelAutoPrintEnabledValue);
            }
        }
        // The listener is attached only on a full refresh, which the constructor triggers, not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.InverseBindingListener switchListener = this.switchListener;
            if (switchListener == null) {
                this.privateSwitch.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privateSwitch, null, switchListener);
            }
        }
        executeBindingsOn(this.appBarPrimary);
    }

    @Override
    public void setViewModel(AutoPrintViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 16 is the id setVariable accepts for the view model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((AutoPrintViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
