package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.verification.viewmodel.ConfigViewModel2;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.User;

/**
 * Dirty bits: 0x1 means the user LiveData reported a change, 0x2 means setViewModel was called,
 * and 0x4 means a full rebind from invalidateAll(). Any of them (mask 0x7) makes executeBindings() rewrite both text views.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 hold the root, userName and
        // userPhone and are not listed here. Slots 3 to 10 are views looked up by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgUser, 3);
        sViewsWithIds.put(R.id.txtMyFuelCards, 4);
        sViewsWithIds.put(R.id.txtHandover, 5);
        sViewsWithIds.put(R.id.txtRechargeRecords, 6);
        sViewsWithIds.put(R.id.txtDriverTerminal, 7);
        sViewsWithIds.put(R.id.txtServicePhone, 8);
        sViewsWithIds.put(R.id.txtSetting, 9);
        sViewsWithIds.put(R.id.txtLogout, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, covering indexes 0 to 10 read in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only viewModel.user is observed, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        this.userPhone.setTag(null);
        // Stores this binding on the root view under the dataBinding tag key.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because the full-rebind bit alone already covers every
                // write executeBindings() does.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones starting value before the first
            // executeBindings().
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((LiveData<User>) object, fieldId);
            default:
            return false;
        }
    }
    private boolean onChangeViewModelUser(LiveData<User> ViewModelUser, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other fieldId returns false and leaves the
        // flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ConfigViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A change that arrives while executeBindings() runs
            // sets a fresh bit and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfigViewModel2 viewModel = mViewModel;
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelUserPhone = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.user
                    androidx.lifecycle.LiveData<User> viewModelUser = null;
                    // read viewModel.user.value
                    User viewModelUserValue = null;
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.user;
                }

                // Local field id 0 here is the id that onFieldChange() routes to onChangeViewModelUser.
                this.updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.value
                    viewModelUserValue = viewModelUser.getValue();
                }

                // A null view model, user LiveData or user value leaves name and phone null, and
                // null is still passed to both views.
                if (viewModelUserValue != null) {
                    // read viewModel.user.value.name
                    viewModelUserName = viewModelUserValue.getName();
                    // read viewModel.user.value.phone
                    viewModelUserPhone = viewModelUserValue.getPhone();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, viewModelUserPhone);
        }
    }


    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((ConfigViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
