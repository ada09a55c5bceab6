/*
 * Binds the statistics export screen to PetrolStationViewModel. The email input shows and edits
 * the view model's stationEmail, and the submit button is enabled from emailMatches. Live data
 * changes and setViewModel mark bits in mDirtyFlags, and executeBindings re-reads only the live
 * data whose bits are set, re-registering its observer as it goes. A submit click reaches
 * onItemClick, which sends the entered email as an update for the station loaded in
 * stationLiveData and routes the request's result into stationEvents.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.BackendApi;
import app.api.Resource;
import app.data.repository.StationLoader;
import app.data.repository.VerificationViewModel;
import app.ui.click.ItemClickListener;
import app.verification.viewmodel.PetrolStationViewModel;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.HashMap;

public class StatisticsExportBindingImpl extends StatisticsExportBinding implements ItemClickListener.OnItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsById;
    public final ConstraintLayout mboundView0;
    public final EditText emailInput;
    public final Button submitButton;
    public final View.OnClickListener mCallback1;
    public InverseBindingListener emailInputTextWatcher;
    /**
     * Bit 1 marks stationEmail, 2 emailMatches, 4 the app bar, 8 a new view model and 16 a full
     * invalidate. The initial -1 is replaced by 16 in the constructor.
     */
    public long mDirtyFlags = -1L;

    public StatisticsExportBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 is the root, 1 the email input, 2 the submit button, 3 the included app
        // bar, and 4 and 5 the hint and mail label from viewsById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewsById));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private StatisticsExportBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Three observed fields, matching onFieldChange: id 0 is stationEmail, id 1 is
        // emailMatches and id 2 is the app bar.
        super(bindingComponent, view, 3, (ToolbarBinding) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        this.emailInputTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(StatisticsExportBindingImpl.this.emailInput);
                PetrolStationViewModel petrolStationViewModel = StatisticsExportBindingImpl.this.viewModel;
                boolean hasViewModel = (petrolStationViewModel != null ? 1 : 0) != 0;
                if (hasViewModel) {
                    // Edited text is written into stationEmail, the same live data executeBindings
                    // reads as a MediatorLiveData; nothing is written without a view model.
                    MutableLiveData<String> mutableLiveData = petrolStationViewModel.stationEmail;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        };
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput = (EditText) bindings[1];
        this.emailInput.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 remains, which lies inside every mask in executeBindings, so everything
            // is rebound and the listeners are attached.
            this.mDirtyFlags = 0x10L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeViewModelStationEmail((MediatorLiveData<String>) obj, i2);
            case 1:
                return onChangeViewModelEmailMatches((MediatorLiveData<Boolean>) obj, i2);
            case 2:
                return onChangeAppBarBinding((ToolbarBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStationEmail(MediatorLiveData<String> mediatorLiveData, int i) {
        // Only change id 0 sets a flag; other ids return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelEmailMatches(MediatorLiveData<Boolean> mediatorLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeAppBarBinding(ToolbarBinding appBarBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setViewModel(PetrolStationViewModel petrolStationViewModel) {
        this.viewModel = petrolStationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String email;
        boolean submitEnabled;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PetrolStationViewModel petrolStationViewModel = this.viewModel;
        // 27 is 16|8|2|1, so work is needed when either live data changed, the view model was
        // replaced or everything was invalidated. An app bar change alone (bit 4) touches none of
        // this screen's own views.
        if ((dirtyFlags & 27) != 0) {
            // 25 is 16|8|1, so stationEmail is re-read and re-observed only for its own change, a
            // new view model or a full invalidate. A lone emailMatches change leaves the input
            // text alone.
            if ((dirtyFlags & 25) != 0) {
                MediatorLiveData<String> mediatorLiveData = petrolStationViewModel != null ? petrolStationViewModel.stationEmail : null;
                updateLiveDataRegistration(0, mediatorLiveData);
                if (mediatorLiveData != null) {
                    email = (String) mediatorLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 26) != 0) {
                MediatorLiveData<Boolean> mediatorLiveData2 = petrolStationViewModel != null ? petrolStationViewModel.emailMatches : null;
                updateLiveDataRegistration(1, mediatorLiveData2);
                // safeUnbox turns a null Boolean into false, so the button stays disabled while
                // emailMatches has no value or there is no view model.
                submitEnabled = ViewDataBinding.safeUnbox(mediatorLiveData2 != null ? (Boolean) mediatorLiveData2.getValue() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            email = null;
            submitEnabled = false;
        }
        if ((dirtyFlags & 25) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, email);
        }
        // Bit 16 comes only from invalidateAll, so the watcher and click listener are attached
        // once.
        if ((dirtyFlags & 16) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailInputTextWatcher);
            this.submitButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 26) != 0) {
            this.submitButton.setEnabled(submitEnabled);
        }
        executeBindingsOn(appBarBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Slot 0 includes layout_app_bar_primary at index 3; txtHint and txtMailLabel take slots 4
        // and 5.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts = includes;
        includes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{3}, new int[]{R.layout.layout_app_bar_primary});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        sparseIntArray.put(R.id.txtHint, 4);
        viewsById.put(R.id.txtMailLabel, 5);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Nothing happens unless a view model exists and stationLiveData holds a resource with a
        // non-null station.
        PetrolStationViewModel petrolStationViewModel = this.viewModel;
        boolean hasViewModel = (petrolStationViewModel != null ? 1 : 0) != 0;
        if (hasViewModel) {
            Resource resource = petrolStationViewModel.stationLiveData.getValue();
            if (resource != null) {
                PetrolStation station = (PetrolStation) resource.result;
                if (station != null) {
                    VerificationViewModel repository = petrolStationViewModel.repository;
                    String uuid = station.getUuid();
                    String email = petrolStationViewModel.stationEmail.getValue();
                    HashMap<String, String> params = null;
                    // A null uuid makes checkNotNullParameter throw before any request is made.
                    if (uuid == null) {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "stationUuid");
                        throw null;
                    }
                    BackendApi api = repository.getApi();
                    // With no email, the request is sent with a null parameter map; otherwise the
                    // map holds the single email entry.
                    if (email != null) {
                        params = new HashMap<>();
                        params.put("email", email);
                    }
                    retrofit2.Call<PetrolStation> call = api.updateGasStation(uuid, params);
                    // The loader is given the prepared call together with the repository, uuid and
                    // email.
                    LiveData<Resource<PetrolStation>> result = new StationLoader(repository, uuid, email, call).getLiveData();
                    // stationEvents now follows this request's result.
                    petrolStationViewModel.stationEvents.setSource(result);
                    petrolStationViewModel.observeResource(result);
                }
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((PetrolStationViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
