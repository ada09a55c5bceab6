/*
 * Declares the bindings for the manual statistics export screen: an included toolbar binding, an
 * export button, a file name input, three ConstraintLayout groups and many label, value and
 * decoration views. An ExportReceiptViewModel variable is set through the abstract setViewModel,
 * and inflate() builds the whole layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.jalvera.fuelcard.verification.R;

import app.verification.viewmodel.ExportReceiptViewModel;

public abstract class StatisticsExportManualBinding extends ViewDataBinding {
  /**
   * The toolbar is a separate binding, so its own views are reached through it rather than through
   * this class's fields.
   */
  public final ToolbarBinding appBarPrimary;

  public final Button exportButton;

  /**
   * dividerView, the separators and the icon fields are typed as plain View, so only View methods
   * such as setVisibility apply without a cast.
   */
  public final View dividerView;

  /**
   * The file name typed here is read from the EditText itself; nothing in this class copies it
   * anywhere.
   */
  public final EditText fileNameInput;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references together, so the
   * manual, import and export sections can each be shown or hidden as one.
   */
  public final Group manualGroup;

  public final Group importGroup;

  public final Group exportGroup;

  public final View separatorTop;

  public final View separatorMiddle;

  public final View separatorBottom;

  public final View iconStart;

  public final View iconEnd;

  public final View iconStatus;

  public final View iconAmount;

  public final View iconDate;

  public final TextView titleText;

  public final TextView labelStartText;

  public final TextView labelEndText;

  public final TextView valueStartText;

  public final TextView valueEndText;

  public final TextView valueCountText;

  public final TextView valueTotalText;

  public final TextView valueDateText;

  public final TextView valueStatusText;

  public final TextView hintOneText;

  public final TextView hintTwoText;

  public final TextView summaryText;

  public final TextView summaryTwoText;

  public final TextView summaryThreeText;

  public final TextView footerText;

  public final TextView footerTwoText;

  public final TextView footerThreeText;

  public ExportReceiptViewModel viewModel;

  /**
   * Parameters are matched by position, so callers must pass the views in exactly this order. Many
   * share a type such as View or TextView, so a swapped pair still compiles and only shows up as
   * the wrong view stored in a field.
   */
  public StatisticsExportManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding appBarPrimary, ImageView businessTypeIcon, Button exportButton, View dividerTop,
      View dividerView, EditText fileNameInput, Group manualGroup, Group importGroup,
      Group exportGroup, ImageView iconBack, ImageView iconTrailing, ImageView imgSetting,
      ImageView imgStatistics, View rootLayout, View separatorTop, View separatorMiddle,
      View separatorBottom, View spacerAmount, View spacerDate, View iconStart, View iconEnd,
      View iconStatus, View iconTime, View iconAmount, View iconDate, TextView titleText,
      TextView txtItemLabel, TextView txtItemValue, TextView labelStartText, TextView labelEndText,
      TextView valueStartText, TextView valueEndText, TextView valueCountText,
      TextView valueTotalText, TextView valueDateText, TextView valueStatusText, TextView valueTimeText,
      TextView valueTimelText, TextView hintOneText, TextView hintTwoText, TextView summaryText,
      TextView summaryTwoText, TextView summaryThreeText, TextView textView4, TextView textView5,
      TextView footerText, TextView footerTwoText, TextView titleMainText, TextView footerThreeText,
      TextView valueMainText, View trailingArrow, View trailingIcon,
      View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarPrimary = appBarPrimary;
    // the included binding points back to this one
    if (appBarPrimary != null) {
      setContainedBinding(appBarPrimary);
    }
    this.exportButton = exportButton;
    this.dividerView = dividerView;
    this.fileNameInput = fileNameInput;
    this.manualGroup = manualGroup;
    this.importGroup = importGroup;
    this.exportGroup = exportGroup;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.iconStatus = iconStatus;
    this.iconAmount = iconAmount;
    this.iconDate = iconDate;
    this.titleText = titleText;
    this.labelStartText = labelStartText;
    this.labelEndText = labelEndText;
    this.valueStartText = valueStartText;
    this.valueEndText = valueEndText;
    this.valueCountText = valueCountText;
    this.valueTotalText = valueTotalText;
    this.valueDateText = valueDateText;
    this.valueStatusText = valueStatusText;
    this.hintOneText = hintOneText;
    this.hintTwoText = hintTwoText;
    this.summaryText = summaryText;
    this.summaryTwoText = summaryTwoText;
    this.summaryThreeText = summaryThreeText;
    this.footerText = footerText;
    this.footerTwoText = footerTwoText;
    this.footerThreeText = footerThreeText;
  }

  /**
   * Abstract, so the concrete binding for this layout decides how the model reaches the views.
   */
  public abstract void setViewModel(ExportReceiptViewModel viewModel);

  /**
   * Inflates fragment_statistics_export_manual with the default binding component and casts the
   * result, so the binding made for that layout must extend this class.
   */
  public static StatisticsExportManualBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (StatisticsExportManualBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistics_export_manual, root, attachToRoot, component);
  }
}
