/*
 * Binds a handover's details, an editable remark and a submit button to HandoverViewModel2.
 * Changes arrive through onFieldChange or setViewModel, which set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits under the object's lock and pushes
 * only the affected values into the views. Typing in the edit text is written back into message2
 * through an inverse binding listener. A button click goes through onItemClick, which starts a
 * create-handover request and points the view model's handoverResource at its result.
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
import androidx.lifecycle.MutableLiveData;

import app.api.BackendApi;
import app.api.Resource;
import app.data.repository.HandoverByDateLoader;
import app.data.repository.SessionRepository;
import app.ui.click.ItemClickListener;
import app.util.DateUtils;
import app.verification.viewmodel.HandoverViewModel2;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.Handover;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

import java.util.Date;

public class HandoverDetailBindingImpl extends HandoverDetailBinding implements ItemClickListener.OnItemClickCallback {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsById;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public InverseBindingListener editTextTextWatcher;
    /**
     * Bit 1 marks the app bar, 2 the message2 live data, 4 a new view model and 8 a full
     * invalidate. Starting at -1 sets every bit, but the constructor's invalidateAll overwrites it
     * with 8.
     */
    public long mDirtyFlags = -1L;

    public HandoverDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 15-slot array: slot 0 is the root, 1 to 7 are the bound views, 8 is
        // the included app bar, and 9 to 14 are the views listed in viewsById.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includedLayouts, viewsById));
    }

    // The layout's views are mapped once and handed to the real constructor.
    private HandoverDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Two observed local fields, matching the cases in onFieldChange: id 0 is the app bar
        // binding and id 1 is the message2 live data.
        super(bindingComponent, view, 2, (ToolbarBinding) bindings[8], (Button) bindings[7], (EditText) bindings[6], (View) bindings[9], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.editTextTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the user edits the text and copies the current text into message2;
                // nothing is written if the view model or message2 is null.
                String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(HandoverDetailBindingImpl.this.editText);
                HandoverViewModel2 handoverViewModel2 = HandoverDetailBindingImpl.this.viewModel;
                boolean hasViewModel = (handoverViewModel2 != null ? 1 : 0) != 0;
                if (hasViewModel) {
                    MutableLiveData<String> mutableLiveData = handoverViewModel2.message2;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(textString);
                    }
                }
            }
        };
        this.button.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.amountText.setTag(null);
        this.countText.setTag(null);
        this.endTimeText.setTag(null);
        this.startTimeText.setTag(null);
        this.stationNameText.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding again
        // from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 comes back to onItemClick as its first argument.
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
            // Assigning rather than or-ing leaves only bit 8. That bit falls inside every mask
            // executeBindings tests, so the next pass rebinds all values and also installs the
            // listeners.
            this.mDirtyFlags = 8L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeAppBarBinding((ToolbarBinding) obj, i2);
            case 1:
                return onChangeViewModelMessage2((MutableLiveData<String>) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeAppBarBinding(ToolbarBinding appBarBinding, int i) {
        // Only change id 0 counts; any other id is reported as not handled and sets no flag.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelMessage2(MutableLiveData<String> mutableLiveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HandoverViewModel2 handoverViewModel2) {
        this.viewModel = handoverViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 16 is the same variable id that setVariable maps to the view model.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String endTimeStr;
        String startTimeStr;
        String countStr;
        String message;
        String amountStr;
        String gasStationName;
        String messageValue = null;
        String handoverCount;
        String handoverEndTime;
        String handoverStartTime;
        String handoverAmount;
        String handoverStationName;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock. A change flagged while views
            // are being updated then lands in a fresh set of bits and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HandoverViewModel2 handoverViewModel2 = this.viewModel;
        if ((dirtyFlags & 14) != 0) {
            // Mask 12 means a new view model or a full invalidate. A message2 change alone sets
            // only bit 2: 2 & 14 is non-zero, so the remark is re-read, but 2 & 12 is zero. The
            // handover strings therefore stay null and the text views below are left untouched.
            if ((dirtyFlags & 12) != 0) {
                Handover handover = handoverViewModel2 != null ? handoverViewModel2.handover : null;
                // A view model without a handover leaves all five strings null, which clears the
                // text views.
                if (handover != null) {
                    String name = handover.getGasStationName();
                    String amount = handover.getAmountStr();
                    String startTime = handover.getStarTimeStr();
                    String endTime = handover.getEndTimeStr();
                    String count = handover.getCountStr();
                    String stationName = name;
                    handoverCount = count;
                    handoverEndTime = endTime;
                    handoverStartTime = startTime;
                    handoverAmount = amount;
                    handoverStationName = stationName;
                } else {
                    handoverStationName = null;
                    handoverAmount = null;
                    handoverStartTime = null;
                    handoverEndTime = null;
                    handoverCount = null;
                }
            } else {
                handoverStationName = null;
                handoverAmount = null;
                handoverStartTime = null;
                handoverEndTime = null;
                handoverCount = null;
            }
            MutableLiveData<String> mutableLiveData = handoverViewModel2 != null ? handoverViewModel2.message2 : null;
            // Re-registers field 1 on the current message2, replacing any observer on an earlier
            // view model's live data.
            updateLiveDataRegistration(1, mutableLiveData);
            if (mutableLiveData != null) {
                messageValue = (String) mutableLiveData.getValue();
            }
            message = messageValue;
            countStr = handoverCount;
            endTimeStr = handoverEndTime;
            startTimeStr = handoverStartTime;
            amountStr = handoverAmount;
            gasStationName = handoverStationName;
        } else {
            endTimeStr = null;
            startTimeStr = null;
            countStr = null;
            message = null;
            amountStr = null;
            gasStationName = null;
        }
        // Bit 8 is set only by invalidateAll, so the click listener and text watcher are attached
        // once rather than on every value change.
        if ((dirtyFlags & 8) != 0) {
            this.button.setOnClickListener(this.mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.editTextTextWatcher);
        }
        if ((dirtyFlags & 14) != 0) {
            // The adapter's setText leaves the view alone when the text is unchanged, which keeps
            // the watcher and message2 from feeding each other in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, message);
        }
        if ((dirtyFlags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, countStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, endTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, startTimeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationNameText, gasStationName);
        }
        executeBindingsOn(appBarBinding);
    }

    static {
        // Slot 0, the root, includes layout_app_bar_primary at binding index 8. The SparseIntArray
        // maps the remaining view ids to slots 9 through 14.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts = includes;
        includes.setIncludes(0, new String[]{"layout_app_bar_primary"}, new int[]{8}, new int[]{R.layout.layout_app_bar_primary});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsById = sparseIntArray;
        sparseIntArray.put(R.id.handoverInfo, 9);
        viewsById.put(R.id.labelStationName, 10);
        viewsById.put(R.id.labelStartTime, 11);
        viewsById.put(R.id.labelEndTime, 12);
        viewsById.put(R.id.labelCount, 13);
        viewsById.put(R.id.labelAmount, 14);
    }

    @Override
    public final void onItemClick(int i, View view) {
        HandoverViewModel2 handoverViewModel2 = this.viewModel;
        boolean hasViewModel = (handoverViewModel2 != null ? 1 : 0) != 0;
        if (hasViewModel) {
            PetrolStation station = handoverViewModel2.store.getSelectedPetrolStation().getValue();
            if (station != null) {
                SessionRepository repository = handoverViewModel2.handoverRepository;
                String uuid = station.getUuid();
                Date toTime = handoverViewModel2.handover.getToTime();
                // The handover's end time is used as the request date; when it is null, the
                // current time is used instead.
                Date date = toTime == null ? new Date() : toTime;
                String message = handoverViewModel2.message2.getValue();
                // A null remark is sent as an empty string.
                String remark = message == null ? "" : message;
                if (uuid == null) {
                    // checkNotNullParameter throws for a null uuid, so no request is created in
                    // that case.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "gasStationUUID");
                    throw null;
                }
                BackendApi api = repository.getApi();
                DateUtils dateUtils = DateUtils.INSTANCE;
                // The date goes to the API as an ISO 8601 string. The call object is then handed
                // to the loader together with the raw uuid, date and remark.
                retrofit2.Call<Handover> call = api.createHandover(uuid, DateUtils.formatIso8601(date), remark);
                LiveData<Resource<Handover>> result = new HandoverByDateLoader(repository, uuid, date, remark, call).getLiveData();
                // The view model observes the loader's live data before handoverResource is
                // pointed at it.
                handoverViewModel2.observeResource(result);
                // handoverResource now follows this request's result.
                handoverViewModel2.handoverResource.setSource(result);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((HandoverViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
