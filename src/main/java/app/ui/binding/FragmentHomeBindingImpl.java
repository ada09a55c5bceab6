/*
 * Binds the home screen's view model to its views through five LiveData values: the selected
 * station, the selected fuel card, the total amount text, the total order count text and the
 * showEmpty switch. Setters and LiveData observers only set bits in dirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of the bits, re-registers observers against the
 * current view model, computes the texts and writes only the views whose inputs changed. The
 * nested empty-state binding gets showEmpty and a label and is then executed in the same pass.
 * Each LiveData has a fixed local field id, shared by updateLiveDataRegistration and
 * onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalvera.fuelcard.verification.R;
import com.jalvera.fuelcard.verification.vo.FuelCard;
import com.jalvera.fuelcard.verification.vo.PetrolStation;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Slot 5 (contentLayout) holds the included layout_empty, whose binding lands in slot 6 of the
     * 21-slot array that mapBindings fills.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(21);
        sIncludes.setIncludes(5, 
        new String[] {"layout_empty"}, 
        new int[] {6}, 
        new int[] {R.layout.layout_empty});
        // Views found by id rather than by tag get slots 7 to 20. The private constructor casts
        // its arguments out of these slots, so these numbers and the constructor's indices must
        // stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleCard, 7);
        sViewsWithIds.put(R.id.imgTitle, 8);
        sViewsWithIds.put(R.id.imgChargeOff, 9);
        sViewsWithIds.put(R.id.txtChargeOff, 10);
        sViewsWithIds.put(R.id.imgOrderList, 11);
        sViewsWithIds.put(R.id.txtOrderList, 12);
        sViewsWithIds.put(R.id.imgReport, 13);
        sViewsWithIds.put(R.id.txtReport, 14);
        sViewsWithIds.put(R.id.imgRefund, 15);
        sViewsWithIds.put(R.id.txtRefund, 16);
        sViewsWithIds.put(R.id.txtChargeOffRecently, 17);
        sViewsWithIds.put(R.id.txtReadAll, 18);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 19);
        sViewsWithIds.put(R.id.recyclerView, 20);
    }
    // views
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.RelativeLayout contentLayout;

    // dirty flags, see the flag mapping below
    public long dirtyFlags = -1L;

    
    public FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view once and returns the views and the included binding,
        // each in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local field ids, 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6
            , (app.ui.binding.ItemBinding) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.fuelCardText.setTag(null);
        this.cardNumberText.setTag(null);
        this.orderCountText.setTag(null);
        this.stationNameText.setTag(null);
        // Tags the root so the library can later find this binding from the root view.
        setRootTag(root);
        // Requests a full rebind so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Every mask tested in executeBindings includes
                // 0x80, so this one bit makes every value be recomputed and every view be written.
                dirtyFlags = 0x80L;
        }
        
        // The nested binding is invalidated too, so its own views refresh when executeBindingsOn
        // runs at the end of the pass.
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local bit means work is pending. Only when none is set is the nested empty-state
            // binding asked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the ids passed to updateLiveDataRegistration in executeBindings: 0
        // station, 1 card, 2 total amount, 4 showEmpty and 5 total count, while 3 is the nested
        // layoutEmpty. Any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStationLiveData((androidx.lifecycle.LiveData<com.jalvera.fuelcard.verification.vo.PetrolStation>) object, fieldId);
            case 1 :
                return onChangeViewModelCardLiveData((androidx.lifecycle.MediatorLiveData<com.jalvera.fuelcard.verification.vo.FuelCard>) object, fieldId);
            case 2 :
                return onChangeViewModelTotalAmountText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLayoutEmpty((app.ui.binding.ItemBinding) object, fieldId);
            case 4 :
                return onChangeViewModelShowEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelTotalCountText((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler maps one local field to one dirty bit and returns true so the caller
     * schedules a rebind. A non-zero fieldId names a single property and returns false without
     * marking anything.
     */
    private boolean onChangeViewModelStationLiveData(androidx.lifecycle.LiveData<com.jalvera.fuelcard.verification.vo.PetrolStation> ViewModelStationLiveData, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardLiveData(androidx.lifecycle.MediatorLiveData<com.jalvera.fuelcard.verification.vo.FuelCard> ViewModelCardLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAmountText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTotalAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(app.ui.binding.ItemBinding LayoutEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalCountText(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelTotalCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the nested binding observe LiveData under the same
        // lifecycle.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(app.verification.viewmodel.OrderDetailViewModel2 ViewModel) {
        // The view model is stored before the bit is set, so the scheduled pass reads the new
        // instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // 16 is the id that setVariable maps back to setViewModel.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.verification.viewmodel.OrderDetailViewModel2 viewModel = this.viewModel;
        PetrolStation viewModelStationLiveDataGetValue = null;
        boolean viewModelStationLiveDataGetValueNotNull = false;
        FuelCard viewModelCardLiveDataGetValue = null;
        boolean viewModelCardLiveDataGetValueNotNull = false;
        boolean showEmpty = false;
        String emptyLabel = null;
        String viewModelTotalAmountTextGetValue = null;
        String orderCountString = null;

        // 0xf7 covers every input bit except 0x8 (layoutEmpty). Only these bits feed a computed
        // value.
        if ((dirtyFlags & 0xf7L) != 0) {


            // 0xc1 means the station LiveData changed (0x1), the view model was replaced (0x40) or
            // everything was invalidated (0x80).
            if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<PetrolStation> viewModelStationLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.stationLiveData
                        viewModelStationLiveData = viewModel.stationLiveData;
                    }
                    // Registering on each matching pass moves the observer onto the current view
                    // model's LiveData. Passing null drops the earlier registration for id 0.
                    updateLiveDataRegistration(0, viewModelStationLiveData);


                    if (viewModelStationLiveData != null) {
                        // read viewModel.stationLiveData.getValue()
                        viewModelStationLiveDataGetValue = viewModelStationLiveData.getValue();
                    }


                    // read viewModel.stationLiveData.getValue() != null
                    viewModelStationLiveDataGetValueNotNull = (viewModelStationLiveDataGetValue) != (null);
                // Records which branch of the station-name choice applies: 0x200 when a station
                // value exists, 0x100 when it does not. These bits live only in the local copy and
                // are later read by the stationName line.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelStationLiveDataGetValueNotNull) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xc2 covers a card LiveData change, a new view model or a full invalidate. The card
            // is then read the same way as the station, with 0x2000 or 0x1000 marking whether a
            // value exists.
            if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<FuelCard> viewModelCardLiveData = null;

                    if (viewModel != null) {
                        // read viewModel.cardLiveData
                        viewModelCardLiveData = viewModel.cardLiveData;
                    }
                    updateLiveDataRegistration(1, viewModelCardLiveData);


                    if (viewModelCardLiveData != null) {
                        // read viewModel.cardLiveData.getValue()
                        viewModelCardLiveDataGetValue = viewModelCardLiveData.getValue();
                    }

                    // read viewModel.cardLiveData.getValue() != null
                    viewModelCardLiveDataGetValueNotNull = (viewModelCardLiveDataGetValue) != (null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCardLiveDataGetValueNotNull) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // This block runs for the station, showEmpty, viewModel or the first pass (mask 0xd1). A
            // station change alone (0x1) recomputes showEmpty and the label.
            if ((dirtyFlags & 0xd1L) != 0) {
                    boolean stationSelected = false;
                    LiveData<Boolean> viewModelShowEmpty = null;

                    if (viewModel != null) {
                        // read viewModel.stationLiveData.getValue() != null
                        stationSelected = viewModel.stationLiveData.getValue() != null;
                        // read viewModel.showEmpty
                        viewModelShowEmpty = viewModel.showEmpty;
                    }
                    // Id 4 routes later showEmpty changes back to onChangeViewModelShowEmpty.
                    updateLiveDataRegistration(4, viewModelShowEmpty);
                // The label branch bits are set only under 0xc1, the same gate that later writes
                // the label.
                if((dirtyFlags & 0xc1L) != 0) {
                    if(stationSelected) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read safeUnbox(viewModel.showEmpty.getValue()) | viewModel.stationLiveData.getValue() == null
                showEmpty = ViewDataBinding.safeUnbox(viewModelShowEmpty != null ? viewModelShowEmpty.getValue() : null) | !stationSelected;
                if ((dirtyFlags & 0xc1L) != 0) {
                    // The label is computed only under 0xc1, like the setLabel call below, so a
                    // showEmpty change alone keeps the label already on layoutEmpty.
                    emptyLabel = stationSelected ? getRoot().getResources().getString(R.string.empty_data) : getRoot().getResources().getString(R.string.plz_select_station);
                }
            }
            // 0xc4 covers a total amount change, a new view model or a full invalidate.
            if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<String> viewModelTotalAmountText = null;

                    if (viewModel != null) {
                        // read viewModel.totalAmountText
                        viewModelTotalAmountText = viewModel.totalAmountText;
                    }
                    updateLiveDataRegistration(2, viewModelTotalAmountText);


                    if (viewModelTotalAmountText != null) {
                        // read viewModel.totalAmountText.getValue()
                        viewModelTotalAmountTextGetValue = viewModelTotalAmountText.getValue();
                    }
            }
            // 0xe0 covers a total count change, a new view model or a full invalidate. The count
            // value, possibly null, is passed as the format argument of today_total_order_count.
            if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<String> viewModelTotalCountText = null;

                    if (viewModel != null) {
                        // read viewModel.totalCountText
                        viewModelTotalCountText = viewModel.totalCountText;
                    }
                    updateLiveDataRegistration(5, viewModelTotalCountText);


                    String viewModelTotalCountTextGetValue = viewModelTotalCountText != null ? viewModelTotalCountText.getValue() : null;
                    // read @string/today_total_order_count
                    orderCountString = this.orderCountText.getResources().getString(R.string.today_total_order_count, viewModelTotalCountTextGetValue);
            }
        }
        // The station name is read only when branch bit 0x200 says a station exists, and the card
        // number only when 0x2000 says a card exists.
        String stationName = (dirtyFlags & 0x200L) != 0 && viewModelStationLiveDataGetValue != null ? viewModelStationLiveDataGetValue.getName() : null;
        String cardNumberStr = (dirtyFlags & 0x2000L) != 0 && viewModelCardLiveDataGetValue != null ? viewModelCardLiveDataGetValue.getNumberStr() : null;
        // With no station, the name falls back to the click_me_to_choose_station prompt. Outside
        // 0xc1 it is cleared, because stationNameText is not written in that pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (!viewModelStationLiveDataGetValueNotNull) {
                stationName = this.stationNameText.getResources().getString(R.string.click_me_to_choose_station);
            }
        } else {
            stationName = null;
        }
        String fuelCardString = null;
        if ((dirtyFlags & 0xc2L) != 0) {
            // Example: cardLiveData holds a card, so 0x2000 was set and cardNumberStr comes from
            // getNumberStr. With no card, the have_not_select_fuel_card string is shown instead.
            fuelCardString = viewModelCardLiveDataGetValueNotNull ? cardNumberStr : this.fuelCardText.getResources().getString(R.string.have_not_select_fuel_card);
        }
        // Each write below uses the same mask as the computation of its value, so a view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0xd1L) != 0) {


            this.layoutEmpty.setShowEmpty(showEmpty);
        }
        if ((dirtyFlags & 0xc1L) != 0) {


            this.layoutEmpty.setLabel(emptyLabel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fuelCardText, fuelCardString);
        }
        if ((dirtyFlags & 0xc4L) != 0) {


            // The total amount text is written into cardNumberText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumberText, viewModelTotalAmountTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, orderCountString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationNameText, stationName);
        }
        // Runs the nested binding after its showEmpty and label were set above, so it draws the
        // new values in this same pass.
        executeBindingsOn(layoutEmpty);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.stationLiveData
        flag 1 (0x2L): viewModel.cardLiveData
        flag 2 (0x4L): viewModel.totalAmountText
        flag 3 (0x8L): layoutEmpty
        flag 4 (0x10L): viewModel.showEmpty
        flag 5 (0x20L): viewModel.totalCountText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.stationLiveData.getValue() != null ? viewModel.stationLiveData.getValue().name : @string/click_me_to_choose_station
        flag 9 (0x200L): viewModel.stationLiveData.getValue() != null ? viewModel.stationLiveData.getValue().name : @string/click_me_to_choose_station
        flag 10 (0x400L): viewModel.stationLiveData.getValue() != null ? @string/empty_data : @string/plz_select_station
        flag 11 (0x800L): viewModel.stationLiveData.getValue() != null ? @string/empty_data : @string/plz_select_station
        flag 12 (0x1000L): viewModel.cardLiveData.getValue() != null ? viewModel.cardLiveData.getValue().numberStr : @string/have_not_select_fuel_card
        flag 13 (0x2000L): viewModel.cardLiveData.getValue() != null ? viewModel.cardLiveData.getValue().numberStr : @string/have_not_select_fuel_card
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            setViewModel((app.verification.viewmodel.OrderDetailViewModel2) variable);
        } else {
            return false;
        }
        return true;
    }
}
