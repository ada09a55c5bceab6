/*
 * Binds an ExportReceiptViewModel to the export screen's views and keeps them in step as the view
 * model's LiveData values change. Each LiveData change arrives through onFieldChange(), which sets
 * that source's bit in mDirtyFlags and leads to a rebind. executeBindings() then takes and clears
 * the flags, re-reads only the flagged sources, re-registers its observer on each of them, and
 * writes the results into the text, visibility and selection state of the views. Text typed into
 * fileNameInput flows the other way through mTextWatcher into the view model's email. The included
 * app bar binding shares this binding's lifecycle owner, invalidation and pending state, and is
 * executed after this binding's own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.verification.viewmodel.ExportReceiptViewModel;

import java.util.Date;

/**
 * Data-binding class for the export screen. Each observed LiveData owns one bit in mDirtyFlags,
 * 0x4000 marks a new viewModel and 0x8000 a full refresh. executeBindings() reads only the sources whose bits
 * are set.
 */
public class ExportOrdersBinding extends StatisticsExportManualBinding {

    /**
     * Describes the single included layout: slot 0 of the root holds the app bar layout, and
     * mapBindings() stores that layout's binding at index 31, which is the index the constructor
     * passes to the superclass as the ToolbarBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to indices 32 through 53 of the
     * bindings array, so mapBindings() finds them by id and the constructor can hand them to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Not a superclass field, so it is cast from index 0 of the bindings array and stored here.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 0x8000
     * alone.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor, and attached to fileNameInput only on a full refresh (bit
     * 0x8000).
     */
    public androidx.databinding.InverseBindingListener mTextWatcher;
    static {
        // 54 is the length of the bindings array, one slot for each index from 0 through 53; it
        // must match the count passed to mapBindings() in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        sIncludes.setIncludes(0, new String[]{"layout_app_bar_primary"},
                new int[]{31}, new int[]{com.jalvera.fuelcard.verification.R.layout.layout_app_bar_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.process1, 32);
        sViewsWithIds.put(com.jeremyliao.liveeventbus.R.id.line1, 33);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.line5, 34);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.line6, 35);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtApply, 36);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.imgSuccess, 37);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtSuccess, 38);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.viewStation, 39);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.imgStation, 40);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtExportWayLabel, 41);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.arrowExportWay, 42);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtTimeRange, 43);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.viewTimeRange, 44);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtStartTimeLabel, 45);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.imgArrowStart, 46);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.divider, 47);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtEndTimeLabel, 48);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.imgArrowEnd, 49);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.viewConfirm, 50);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtAcceptWayLabel, 51);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtStartTimeLabel2, 52);
        sViewsWithIds.put(com.jalvera.fuelcard.verification.R.id.txtEndTimeLabel2, 53);
    }
    /**
     * mapBindings() walks the inflated root and fills a 54-slot array, indexed through the include
     * and id tables above, which the private constructor then unpacks.
     */
    public ExportOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ExportOrdersBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 matches the local field ids 0 through 13 dispatched by onFieldChange(). The arguments must follow
        // the superclass constructor's order exactly; a wrong index casts the wrong view or throws
        // ClassCastException.
        super(bindingComponent, root, 14
                , (ToolbarBinding) bindings[31]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.Button) bindings[30]
                , (android.view.View) bindings[47]
                , (android.view.View) bindings[16]
                , (android.widget.EditText) bindings[18]
                , (androidx.constraintlayout.widget.Group) bindings[29]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (androidx.constraintlayout.widget.Group) bindings[12]
                , (android.widget.ImageView) bindings[49]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[37]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[51]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[43]
                , (android.view.View) bindings[50]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[44]
        );
        // The bound views were located by the tags set in the layout; each tag is cleared to null
        // once its view has been captured.
        this.exportButton.setTag(null);
        this.dividerView.setTag(null);
        this.fileNameInput.setTag(null);
        this.manualGroup.setTag(null);
        this.importGroup.setTag(null);
        this.exportGroup.setTag(null);
        this.separatorTop.setTag(null);
        this.separatorMiddle.setTag(null);
        this.separatorBottom.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.iconStatus.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconAmount.setTag(null);
        this.iconDate.setTag(null);
        this.titleText.setTag(null);
        this.labelStartText.setTag(null);
        this.labelEndText.setTag(null);
        this.valueStartText.setTag(null);
        this.valueEndText.setTag(null);
        this.valueCountText.setTag(null);
        this.valueTotalText.setTag(null);
        this.valueDateText.setTag(null);
        this.valueStatusText.setTag(null);
        this.hintOneText.setTag(null);
        this.summaryText.setTag(null);
        this.summaryTwoText.setTag(null);
        this.summaryThreeText.setTag(null);
        this.footerText.setTag(null);
        this.footerTwoText.setTag(null);
        this.footerThreeText.setTag(null);
        // Tagging the root with this instance lets data-binding lookups on that view return this
        // binding instead of creating another one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Writes the text edited in fileNameInput back to viewModel.email
        mTextWatcher = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                final String fileNameInputTandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fileNameInput);
                boolean viewModelJavaLangObjectNull = false;
                MutableLiveData viewModelEmail = null;
                // The view model is read when the text changes, not when the watcher is built, so
                // a view model set later through setViewModel() is the one that gets updated.
                ExportReceiptViewModel viewModel = ExportOrdersBinding.this.viewModel;

                // Both the view model and its email LiveData are checked for null; if either one
                // is missing, the edit is dropped and nothing is written back.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelEmail = viewModel.email;

                    viewModelJavaLangObjectNull = (viewModelEmail) != (null);
                    if (viewModelJavaLangObjectNull) {
                        // Setting email raises bit 0x800 through onFieldChange() case 11, so the next executeBindings()
                        // writes this same text back into fileNameInput and valueStartText.
                        viewModelEmail.setValue(fileNameInputTandroidTextAttrChanged);
                    }
                }
            }
        };
        // Runs last so that mTextWatcher already exists: the 0x8000 bit set here makes the first
        // executeBindings() attach it to fileNameInput.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change that arrives while
        // the views are being updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once for the whole pass; when it is null, every LiveData reference below stays
        // null, and so does every value read from them.
        ExportReceiptViewModel viewModel = this.viewModel;
        // Each value starts as null and is filled only when its block's mask matches; each writer
        // later in the method is guarded by the same mask or a narrower one, so a value that was
        // not read this pass is not written to a view.
        Boolean viewModelCanExportGetValue = null;
        Boolean viewModelCanSubmitGetValue = null;
        String stationAddressViewModelGetValue = null;
        Integer stepInputViewModelGetValue = null;
        boolean stepInputViewModelGetValueJavaLangObjectNull_1 = false;
        Date startDateViewModelGetValue = null;
        boolean startDateViewModelGetValueJavaLangObjectNull = false;
        String viewModelStartDateTextGetValue = null;
        String stationNameValueOf = null;
        Date endDateViewModelGetValue = null;
        boolean endDateViewModelGetValueJavaLangObjectNull = false;
        String viewModelEndDateTextGetValue = null;
        LiveData<Boolean> viewModelStepOneFlag = null;
        Boolean viewModelStepOneFlagGetValue = null;
        Boolean viewModelCanRetryGetValue = null;
        String email = null;
        String emailSuccessText = null;
        Boolean viewModelStepTwoFlagGetValue = null;
        boolean stepTwoFlagViewModelGetValueJavaLangObjectNull_1 = false;

        // Skips every view-model read when no source bit, new view model or full refresh is
        // pending.
        if (((dirtyFlags & 0xdfffL) != 0)) {
            // Every source block's mask includes 0xc000 and its own bit, so a new view model
            // (0x4000) or a full refresh (0x8000) re-reads all thirteen sources, while a single
            // LiveData change re-reads only its own source. Example: when canExport changes it
            // sets 0x1, and 0xc001 matches only this block and the matching writer further down.
            if (((dirtyFlags & 0xc001L) != 0)) {
                LiveData viewModelCanExport = null;
                if (viewModel != null) {
                    viewModelCanExport = viewModel.canExport;
                }
                // The index passed here must equal the onFieldChange() case that sets this block's bit. Index
                // 0 leads to bit 0x1.
                updateLiveDataRegistration(0, viewModelCanExport);
                // getValue() can still be null before the LiveData holds a value; the cast then
                // leaves a null Boolean.
                if (viewModelCanExport != null) {
                    viewModelCanExportGetValue = (Boolean) viewModelCanExport.getValue();
                }
            }
            if (((dirtyFlags & 0xc002L) != 0)) {
                LiveData viewModelCanSubmit = null;
                if (viewModel != null) {
                    viewModelCanSubmit = viewModel.canSubmit;
                }
                // Registering the LiveData object the view model holds right now, on every pass,
                // moves the observer onto the new object after setViewModel().
                updateLiveDataRegistration(1, viewModelCanSubmit);
                if (viewModelCanSubmit != null) {
                    viewModelCanSubmitGetValue = (Boolean) viewModelCanSubmit.getValue();
                }
            }
            if (((dirtyFlags & 0xc004L) != 0)) {
                LiveData<String> viewModelStationAddress = null;
                if (viewModel != null) {
                    viewModelStationAddress = viewModel.stationAddress;
                }
                updateLiveDataRegistration(2, viewModelStationAddress);
                if (viewModelStationAddress != null) {
                    stationAddressViewModelGetValue = viewModelStationAddress.getValue();
                }
            }
            if (((dirtyFlags & 0xc008L) != 0)) {
                LiveData viewModelStepInput = null;
                if (viewModel != null) {
                    viewModelStepInput = viewModel.stepInput;
                }
                updateLiveDataRegistration(3, viewModelStepInput);
                if (viewModelStepInput != null) {
                    stepInputViewModelGetValue = (Integer) viewModelStepInput.getValue();
                }
                // A null stepInput makes the title and hint fall back to the please_choose string.
                // A non-null value sets 0x40000 and 0x400000, which open the block that picks
                // between the receipt_print and email strings.
                stepInputViewModelGetValueJavaLangObjectNull_1 = (stepInputViewModelGetValue) == (null);
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (stepInputViewModelGetValueJavaLangObjectNull_1) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
            }
            if (((dirtyFlags & 0xc010L) != 0)) {
                LiveData viewModelStartDate = null;
                if (viewModel != null) {
                    viewModelStartDate = viewModel.startDate;
                }
                updateLiveDataRegistration(4, viewModelStartDate);
                if (viewModelStartDate != null) {
                    startDateViewModelGetValue = (Date) viewModelStartDate.getValue();
                }
                // Only whether startDate is set reaches a view: this boolean is later passed to
                // setGone for summaryThreeText, and the date text itself comes from startDateText.
                startDateViewModelGetValueJavaLangObjectNull = (startDateViewModelGetValue) != (null);
            }
            if (((dirtyFlags & 0xc020L) != 0)) {
                LiveData<String> viewModelStartDateText = null;
                if (viewModel != null) {
                    viewModelStartDateText = viewModel.startDateText;
                }
                updateLiveDataRegistration(5, viewModelStartDateText);
                if (viewModelStartDateText != null) {
                    viewModelStartDateTextGetValue = viewModelStartDateText.getValue();
                }
            }
            if (((dirtyFlags & 0xc040L) != 0)) {
                LiveData<String> viewModelStationName = null;
                if (viewModel != null) {
                    viewModelStationName = viewModel.stationName;
                }
                updateLiveDataRegistration(6, viewModelStationName);
                if (viewModelStationName != null) {
                    stationNameValueOf = viewModelStationName.getValue();
                }
            }
            if (((dirtyFlags & 0xc080L) != 0)) {
                LiveData viewModelEndDate = null;
                if (viewModel != null) {
                    viewModelEndDate = viewModel.endDate;
                }
                updateLiveDataRegistration(7, viewModelEndDate);
                if (viewModelEndDate != null) {
                    endDateViewModelGetValue = (Date) viewModelEndDate.getValue();
                }
                // As with startDate, only whether endDate is non-null is used; it is later passed
                // to setGone for valueStatusText.
                endDateViewModelGetValueJavaLangObjectNull = (endDateViewModelGetValue) != (null);
            }
            if (((dirtyFlags & 0xc100L) != 0)) {
                LiveData<String> viewModelEndDateText = null;
                if (viewModel != null) {
                    viewModelEndDateText = viewModel.endDateText;
                }
                updateLiveDataRegistration(8, viewModelEndDateText);
                if (viewModelEndDateText != null) {
                    viewModelEndDateTextGetValue = viewModelEndDateText.getValue();
                }
            }
            if (((dirtyFlags & 0xc200L) != 0)) {
                // viewModelStepOneFlag is declared outside this block because the export-button
                // block below may need to read it again.
                if (viewModel != null) {
                    viewModelStepOneFlag = viewModel.stepOneFlag;
                }
                updateLiveDataRegistration(9, viewModelStepOneFlag);
                if (viewModelStepOneFlag != null) {
                    viewModelStepOneFlagGetValue = viewModelStepOneFlag.getValue();
                }
            }
            if (((dirtyFlags & 0xc400L) != 0)) {
                LiveData viewModelCanRetry = null;
                if (viewModel != null) {
                    viewModelCanRetry = viewModel.canRetry;
                }
                updateLiveDataRegistration(10, viewModelCanRetry);
                if (viewModelCanRetry != null) {
                    viewModelCanRetryGetValue = (Boolean) viewModelCanRetry.getValue();
                }
            }
            if (((dirtyFlags & 0xc800L) != 0)) {
                LiveData viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                updateLiveDataRegistration(11, viewModelEmail);
                if (viewModelEmail != null) {
                    email = (String) viewModelEmail.getValue();
                }
                // The success message formats the email into a string resource taken from
                // footerThreeText's resources. It is rebuilt on every email change, so it always
                // matches the text shown in fileNameInput.
                emailSuccessText = footerThreeText.getResources().getString(com.jalvera.fuelcard.verification.R.string.export_orders_to_email_success, email);
            }
            // The mask 0xd200 adds stepOneFlag's bit 0x200 because the export button's text
            // depends on both flags; a change to either flag re-reads stepTwoFlag and recomputes
            // the text.
            if (((dirtyFlags & 0xd200L) != 0)) {
                LiveData<Boolean> viewModelStepTwoFlag = null;
                if (viewModel != null) {
                    viewModelStepTwoFlag = viewModel.stepTwoFlag;
                }
                updateLiveDataRegistration(12, viewModelStepTwoFlag);
                if (viewModelStepTwoFlag != null) {
                    viewModelStepTwoFlagGetValue = viewModelStepTwoFlag.getValue();
                }
                // safeUnbox turns a null stepTwoFlag into false, so a missing value is handled the
                // same way as false.
                stepTwoFlagViewModelGetValueJavaLangObjectNull_1 = ViewDataBinding.safeUnbox(viewModelStepTwoFlagGetValue);
                if ((dirtyFlags & 0xd200L) != 0) {
                    // True picks the return_back text directly. False sets 0x1000000, which opens
                    // the block that chooses between confirm_export and next_step based on
                    // stepOneFlag.
                    if (stepTwoFlagViewModelGetValueJavaLangObjectNull_1) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            }
        }
        String exportWayTextTandroidGetStringStepInputViewModelValueOfReceiptPringEmail = null;
        String titleTxtChooseStepValue = null;
        // Runs only when stepInput was non-null. Example: stepInput 1 gives the receipt_print
        // string for both the title and the hint, while 2, or any other value, gives the email
        // string.
        if (((dirtyFlags & 0x440000L) != 0)) {
            int stepInputValue = stepInputViewModelGetValue == null ? 0 : stepInputViewModelGetValue;
            boolean valueOfStepInputViewModelGetValueJavaLangObjectNull = stepInputValue == 1;
            if ((dirtyFlags & 0x400000L) != 0) {
                dirtyFlags |= valueOfStepInputViewModelGetValueJavaLangObjectNull ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                dirtyFlags |= valueOfStepInputViewModelGetValueJavaLangObjectNull ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                exportWayTextTandroidGetStringStepInputViewModelValueOfReceiptPringEmail = ((valueOfStepInputViewModelGetValueJavaLangObjectNull) ? (hintOneText.getResources().getString(com.jalvera.fuelcard.verification.R.string.receipt_print)) : (hintOneText.getResources().getString(com.jalvera.fuelcard.verification.R.string.email)));
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                titleTxtChooseStepValue = ((valueOfStepInputViewModelGetValueJavaLangObjectNull) ? (titleText.getResources().getString(com.jalvera.fuelcard.verification.R.string.receipt_print)) : (titleText.getResources().getString(com.jalvera.fuelcard.verification.R.string.email)));
            }
        }
        String exportButtonTandroidGetStringStepOneFlagViewModelValueTrueReturnConfirmExportNextStep = null;
        // stepOneFlag is read again here because, when only stepTwoFlag changed (bit 0x1000), the
        // 0x200 block above did not run and its value would still be null. Example: with stepTwo
        // false, stepOne true gives confirm_export, and stepOne false or null gives next_step.
        if (((dirtyFlags & 0x1000000L) != 0)) {
            if (viewModel != null) {
                viewModelStepOneFlag = viewModel.stepOneFlag;
            }
            updateLiveDataRegistration(9, viewModelStepOneFlag);
            if (viewModelStepOneFlag != null) {
                viewModelStepOneFlagGetValue = viewModelStepOneFlag.getValue();
            }
            boolean stepOneViewModelGetValue = ViewDataBinding.safeUnbox(viewModelStepOneFlagGetValue);
            if ((dirtyFlags & 0x1000000L) != 0) {
                dirtyFlags |= stepOneViewModelGetValue ? 0x8000000L : 0x4000000L;
            }
            exportButtonTandroidGetStringStepOneFlagViewModelValueTrueReturnConfirmExportNextStep = ((stepOneViewModelGetValue) ? (exportButton.getResources().getString(com.jalvera.fuelcard.verification.R.string.confirm_export)) : (exportButton.getResources().getString(com.jalvera.fuelcard.verification.R.string.next_step)));
        }
        String titleTxtIsStepTwoSelect = null;
        String exportWayTxtIsStepTwoSelect = null;
        // Example: a null stepInput sets both the title and the hint to please_choose; otherwise
        // they take the strings picked from the stepInput value above.
        if (((dirtyFlags & 0xc008L) != 0)) {
            titleTxtIsStepTwoSelect = ((stepInputViewModelGetValueJavaLangObjectNull_1) ? (titleText.getResources().getString(com.jalvera.fuelcard.verification.R.string.please_choose)) : (titleTxtChooseStepValue));
            exportWayTxtIsStepTwoSelect = ((stepInputViewModelGetValueJavaLangObjectNull_1) ? (hintOneText.getResources().getString(com.jalvera.fuelcard.verification.R.string.please_choose)) : (exportWayTextTandroidGetStringStepInputViewModelValueOfReceiptPringEmail));
        }
        // When stepTwoFlag is true, this replaces the text chosen by the block above, so
        // return_back takes priority over both step-one texts.
        if (((dirtyFlags & 0xd200L) != 0)) {
            if (stepTwoFlagViewModelGetValueJavaLangObjectNull_1) {
                exportButtonTandroidGetStringStepOneFlagViewModelValueTrueReturnConfirmExportNextStep = exportButton.getResources().getString(com.jalvera.fuelcard.verification.R.string.return_back);
            }
        } else {
            exportButtonTandroidGetStringStepOneFlagViewModelValueTrueReturnConfirmExportNextStep = null;
        }
        if ((dirtyFlags & 0xd200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.exportButton, exportButtonTandroidGetStringStepOneFlagViewModelValueTrueReturnConfirmExportNextStep);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewBindingAdapters.setVisible(this.dividerView, viewModelCanExportGetValue);
            ViewBindingAdapters.setVisible(this.fileNameInput, viewModelCanExportGetValue);
            ViewBindingAdapters.setVisible(this.valueEndText, viewModelCanExportGetValue);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // fileNameInput and valueStartText both show the email. TextViewBindingAdapter.setText
            // leaves a view untouched when its text already matches, which ends the round trip
            // started by mTextWatcher instead of setting it off again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameInput, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueStartText, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerThreeText, emailSuccessText);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Attached only on a full refresh, not on each new view model, because the watcher
            // looks up the current view model each time the text changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fileNameInput, null, null, null, mTextWatcher);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // One flag drives both groups: it is passed to setVisible for manualGroup and to
            // setGone for importGroup, and it also sets the selected state of the step-one
            // indicators.
            ViewBindingAdapters.setVisible(this.manualGroup, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setGone(this.importGroup, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.separatorTop, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.separatorMiddle, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.iconStart, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.iconEnd, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.iconAmount, viewModelStepOneFlagGetValue);
            ViewBindingAdapters.setSelected(this.labelEndText, viewModelStepOneFlagGetValue);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // stepTwoFlag controls exportGroup and the step-two indicators; its value was read by
            // the 0xd200 block, whose mask contains every bit of 0xd000.
            ViewBindingAdapters.setVisible(this.exportGroup, viewModelStepTwoFlagGetValue);
            ViewBindingAdapters.setSelected(this.separatorBottom, viewModelStepTwoFlagGetValue);
            ViewBindingAdapters.setSelected(this.iconStatus, viewModelStepTwoFlagGetValue);
            ViewBindingAdapters.setSelected(this.iconDate, viewModelStepTwoFlagGetValue);
            ViewBindingAdapters.setSelected(this.labelStartText, viewModelStepTwoFlagGetValue);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTxtIsStepTwoSelect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintOneText, exportWayTxtIsStepTwoSelect);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // valueStartText takes its visibility from canSubmit and its text from email, so each
            // part updates on its own bit.
            ViewBindingAdapters.setVisible(this.valueStartText, viewModelCanSubmitGetValue);
            ViewBindingAdapters.setVisible(this.valueCountText, viewModelCanSubmitGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTotalText, viewModelEndDateTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueDateText, viewModelEndDateTextGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            ViewBindingAdapters.setGone(this.valueStatusText, endDateViewModelGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, viewModelStartDateTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTwoText, viewModelStartDateTextGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewBindingAdapters.setGone(this.summaryThreeText, startDateViewModelGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, stationAddressViewModelGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTwoText, stationNameValueOf);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // footerThreeText's visibility follows canRetry while its text follows email, so each
            // part updates on its own bit.
            ViewBindingAdapters.setVisible(this.footerThreeText, viewModelCanRetryGetValue);
        }
        // Runs any pending bindings of the included app bar after this binding's own views, so one
        // executeBindings() call covers both.
        executeBindingsOn(this.appBarPrimary);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts for both this binding and the included app bar; this binding's own
        // flags are checked under the same lock that executeBindings() uses.
        synchronized(this) {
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
    public void invalidateAll() {
        // Overwrites any pending bits with 0x8000. Because every block mask includes 0x8000, the
        // next executeBindings() rebinds everything, and the app bar is reset too.
        synchronized(this) {
            mDirtyFlags = 0x8000L;
        }
        appBarPrimary.invalidateAll();
        // requestRebind() schedules executeBindings() rather than running it at once, so several
        // invalidations made before the next pass collapse into a single pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from the observable registered under localFieldId. Each cast must
        // match the type registered for that id, and an unknown id returns false. Returning true
        // tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return localFieldId0((MediatorLiveData) object, fieldId);
            case 1 :
                return localFieldId1((MediatorLiveData) object, fieldId);
            case 2 :
                return localFieldId2((LiveData) object, fieldId);
            case 3 :
                return localFieldId3((MutableLiveData) object, fieldId);
            case 4 :
                return localFieldId4((MutableLiveData) object, fieldId);
            case 5 :
                return localFieldId5((LiveData) object, fieldId);
            case 6 :
                return localFieldId6((LiveData) object, fieldId);
            case 7 :
                return localFieldId7((MutableLiveData) object, fieldId);
            case 8 :
                return localFieldId8((LiveData) object, fieldId);
            case 9 :
                return localFieldId9((LiveData) object, fieldId);
            case 10 :
                return localFieldId10((MediatorLiveData) object, fieldId);
            case 11 :
                return localFieldId11((MediatorLiveData) object, fieldId);
            case 12 :
                return localFieldId12((LiveData) object, fieldId);
            case 13 :
                return localFieldId13((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean localFieldId0(MediatorLiveData data, int fieldId) {
        // fieldId 0 is what a LiveData change reports; any other id leaves the flags alone and
        // returns false. Each localFieldIdN method follows this pattern with its own bit, 1
        // shifted left by N; for example, id 12 sets 0x1000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId1(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId2(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId3(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId4(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId5(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId6(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId7(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId8(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId9(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId10(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId11(MediatorLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800;
            }
            return true;
        }
        return false;
    }
    private boolean localFieldId12(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 13 is the included app bar. Its bit 0x2000 is outside 0xdfff, so it triggers no
     * view-model reads in executeBindings().
     */
    private boolean localFieldId13(ToolbarBinding data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to the app bar so that its LiveData bindings observe with the same owner as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        appBarPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ExportReceiptViewModel viewModel) {
        // The field is replaced before the bit is set, so the next executeBindings() reads the new
        // view model; 0x4000 matches every source block and re-registers all thirteen sources
        // against the new LiveData objects.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000;
        }
        // 16 is the variable id that setVariable() maps back to this setter.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids are the ones each setter passes to notifyPropertyChanged.
        if (16 == variableId) {
            // A value of the wrong type throws ClassCastException here rather than returning
            // false.
            setViewModel((ExportReceiptViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
