/*
 * Keeps the login layout's inputs in two-way sync with four LiveData fields of PhoneCodeViewModel.
 * A LiveData change or a setViewModel call only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings() later takes and clears the bits under the lock, re-reads only the LiveData
 * whose bit is set, re-registers observation for it, and writes only the views that depend on it.
 * phoneInput shows codeInput and passwordInput shows phoneInput, and edits flow back through two
 * InverseBindingListeners into those same LiveData. checkIcon and passwordToggle visibility follow
 * phoneValid and codeValid.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.verification.viewmodel.PhoneCodeViewModel;

import com.jalvera.fuelcard.verification.R;

/**
 * Dirty bits: 0x1 codeInput, 0x2 phoneValid, 0x4 phoneInput, 0x8 codeValid (local field ids 0 to
 * 3), 0x10 setViewModel, 0x20 full rebind from invalidateAll(). Each view write checks its own bit plus 0x30,
 * so a new view model or a full rebind refreshes every view.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Maps the layout ids of views without a binding expression to slots 5 to 15. Slots 0 to 4 are
     * the root and the four bound views, which mapBindings finds by their layout tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 5);
        sViewsWithIds.put(R.id.imgPhone, 6);
        sViewsWithIds.put(R.id.divider1, 7);
        sViewsWithIds.put(R.id.imgPassword, 8);
        sViewsWithIds.put(R.id.btnLogin, 9);
        sViewsWithIds.put(R.id.checkbox, 10);
        sViewsWithIds.put(R.id.txtLabel, 11);
        sViewsWithIds.put(R.id.txtAgreement, 12);
        sViewsWithIds.put(R.id.txtAnd, 13);
        sViewsWithIds.put(R.id.txtPolicy, 14);
        sViewsWithIds.put(R.id.txtDriverTerminal, 15);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, 0 through 15, and must exceed the largest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, one per LiveData slot 0 to 3. The casts are
        // positional: bindings[3] becomes phoneInput, bindings[1] passwordInput, bindings[4]
        // passwordToggle and bindings[2] checkIcon.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.view.View) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags the bound views carried in the layout, now that mapBindings has located
        // them.
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordToggle.setTag(null);
        this.checkIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field initializers, including mDirtyFlags and both listeners, have already run by this
        // point. invalidateAll() overwrites the all-ones start value with 0x20, so the first pass
        // attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. executeBindings() uses it to refresh every view and, alone,
                // to attach the text listeners.
                mDirtyFlags = 0x20L;
        }
        // Only schedules executeBindings(); no view is touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers must match the ids passed to updateLiveDataRegistration() in executeBindings(): 0 codeInput, 1 phoneValid, 2
        // phoneInput, 3 codeValid.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneValid((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPhoneInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCodeValid((LiveData<Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeViewModelCodeInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCodeInput, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets the bit. Returning true
        // makes the base class request a rebind. The other three handlers follow the same rule,
        // each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneValid(LiveData<Boolean> ViewModelPhoneValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCodeValid(LiveData<Boolean> ViewModelCodeValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PhoneCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings() includes 0x10, so all four LiveData are read again from the new
            // model.
            mDirtyFlags |= 0x10L;
        }
        // 16 is the same variable id that setVariable() routes to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a LiveData change that lands mid-pass
        // dirties the binding again for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneCodeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelPhoneValidGetValue = null;
        java.lang.String viewModelPhoneInputGetValue = null;
        java.lang.Boolean viewModelCodeValidGetValue = null;
        java.lang.String viewModelCodeInputGetValue = null;

        // 0x3f is the union of all six bits; with none set, no LiveData is read and no view is
        // written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: only codeInput changed, so dirtyFlags is 0x1. Only this block and the
            // phoneInput setText below run. The other three locals stay null and reach no view,
            // because each read uses the same mask as its write.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.codeInput
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCodeInput = null;
                // A null model leaves the LiveData null, which drops the slot's registration and
                // passes null text to phoneInput.
                if (viewModel != null) {
                    // read viewModel.codeInput
                    viewModelCodeInput = viewModel.codeInput;
                }

                // Replaces whatever object slot 0 observed before with the current model's
                // codeInput, so LiveData from a replaced model stops dirtying this binding.
                // LiveData updates arrive only while a lifecycle owner is set on the binding.
                this.updateLiveDataRegistration(0, viewModelCodeInput);


                if (viewModelCodeInput != null) {
                    // read viewModel.codeInput.getValue()
                    viewModelCodeInputGetValue = viewModelCodeInput.getValue();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel.phoneValid
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPhoneValid = null;
                if (viewModel != null) {
                    // read viewModel.phoneValid
                    viewModelPhoneValid = viewModel.phoneValid;
                }

                // Slot 1, matching case 1 in onFieldChange(); the same swap as slot 0.
                this.updateLiveDataRegistration(1, viewModelPhoneValid);


                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.getValue()
                    viewModelPhoneValidGetValue = viewModelPhoneValid.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read viewModel.phoneInput
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneInput = null;
                if (viewModel != null) {
                    // read viewModel.phoneInput
                    viewModelPhoneInput = viewModel.phoneInput;
                }

                // Slot 2: the phoneInput LiveData, whose value feeds passwordInput below.
                this.updateLiveDataRegistration(2, viewModelPhoneInput);


                if (viewModelPhoneInput != null) {
                    // read viewModel.phoneInput.getValue()
                    viewModelPhoneInputGetValue = viewModelPhoneInput.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel.codeValid
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCodeValid = null;
                if (viewModel != null) {
                    // read viewModel.codeValid
                    viewModelCodeValid = viewModel.codeValid;
                }

                // Slot 3: codeValid, which feeds passwordToggle visibility.
                this.updateLiveDataRegistration(3, viewModelCodeValid);


                if (viewModelCodeValid != null) {
                    // read viewModel.codeValid.getValue()
                    viewModelCodeValidGetValue = viewModelCodeValid.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelCodeInputGetValue);
        }
        // Attached only on a full rebind, not on setViewModel. The listeners look up mViewModel
        // when the text changes, so they already follow a new model.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordTextListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPhoneInputGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null model, or a LiveData that holds no value yet, passes null to setVisible.
            ViewBindingAdapters.setVisible(this.passwordToggle, viewModelCodeValidGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: phoneValid posts true and bit 0x2 is set, so this is the only view write on
            // that pass.
            ViewBindingAdapters.setVisible(this.checkIcon, viewModelPhoneValidGetValue);
        }
    }


    /**
     * Runs on each text edit in phoneInput and pushes the edit into viewModel.codeInput. That
     * LiveData change sets bit 0x1, so the next pass writes the same text back into phoneInput.
     */
    public androidx.databinding.InverseBindingListener phoneTextListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // writes the edited text back: mViewModel.codeInput::setValue(newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            PhoneCodeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean codeInputJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> codeInput = null;



            // Without a model or its codeInput, the edit is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                codeInput = mViewModel.codeInput;

                codeInputJavaLangObjectNull = (codeInput) != (null);
                if (codeInputJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread.
                    codeInput.setValue(((java.lang.String) (newValue)));
                }
            }
        }
    };
    /**
     * Mirror of phoneTextListener for passwordInput and viewModel.phoneInput, whose change sets
     * bit 0x4.
     */
    public androidx.databinding.InverseBindingListener passwordTextListener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // writes the edited text back: mViewModel.phoneInput::setValue(newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            PhoneCodeViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean phoneInputJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> phoneInput = null;



            // Same null guards as the listener above: a missing model or LiveData drops the edit.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                phoneInput = mViewModel.phoneInput;

                phoneInputJavaLangObjectNull = (phoneInput) != (null);
                if (phoneInputJavaLangObjectNull) {




                    phoneInput.setValue(((java.lang.String) (newValue)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            // The cast is unchecked, so a non-null object of another type throws
            // ClassCastException.
            setViewModel((PhoneCodeViewModel) variable);
        } else {
            // Unknown ids return false, which tells the caller the variable is not part of this
            // layout.
            return false;
        }
        return true;
    }
}
