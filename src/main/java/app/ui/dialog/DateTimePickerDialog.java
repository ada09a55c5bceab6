/*
 * Bottom-anchored picker for a moment between the start of 2000 and the time this dialog object
 * was created, built from five NumberPickers for year, month, day, hour and minute. Each picker's
 * value runs from 1 to its label count and shows the label at index v−1, so value v means year
 * 1999+v, month v, day v, hour v−1 or minute v−1. A change to one picker rebuilds every list below
 * it through the chain updateMonths, updateDays, updateHours, updateMinutes. When every earlier
 * list sits on its latest entry, the later lists are capped at the current moment. The check
 * button turns the five values into a Date for the listener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimePickerDialog extends BaseDialog {

  /**
   * Indexed by month number minus one. updateDays never reads the February entry, because it works
   * out 28 or 29 itself.
   */
  public static final int[] DAYS_IN_MONTH = new int[] {
      31, //  1月
      28, //  2月 （闰年为29天）
      31, //  3月
      30, //  4月
      31, //  5月
      30, //  6月
      31, //  7月
      31, //  8月
      30, //  9月
      31, // 10月
      30, // 11月
      31  // 12月
  };

  public DateSelectedListener dateSelectedListener;

  /**
   * Captured once, when the dialog object is created, so the upper limit stays at that moment even
   * if the dialog stays open past a minute or day boundary.
   */
  public final Calendar calendar = Calendar.getInstance();

  /**
   * The update methods compare a picker's value with the length of its label array to tell whether
   * the latest entry is selected.
   */
  public String[] yearLabels;
  public String[] monthLabels;
  public String[] dayLabels;
  public String[] hourLabels;
  public String[] minuteLabels;

  public NumberPicker yearPicker;
  public NumberPicker monthPicker;
  public NumberPicker dayPicker;
  public NumberPicker hourPicker;
  public NumberPicker minutePicker;

  /**
   * 重新计算日期列表
   */
  public final void updateDays(boolean scrollToEnd) {
    if (dayPicker != null) {
      String[] labels;
      int days;
      Integer num2;
      // The list uses the full month length unless the year and month are both on their last
      // entries, which means the current year and month; then it stops at today. Example: year
      // value 25 of 25 and month 3 of 3 on the 14th gives 14 days.
      if (!Intrinsics.areEqual(yearPicker != null ? yearPicker.getValue() : null,
          yearLabels != null ? yearLabels.length : null)
          || !Intrinsics.areEqual(monthPicker != null ? monthPicker.getValue() : null,
          monthLabels != null ? monthLabels.length : null)) {
        if (monthPicker != null && monthPicker.getValue() == 2) {
          // 2月单独处理，跟是否是闰年有关
          Integer year = yearPicker != null ? yearPicker.getValue() + 2000 - 1 : null;
          // Value 25 gives 2024, which is divisible by 4 and is not a century, so February gets 29
          // days; a century year counts only if divisible by 400. A missing year picker gives 28.
          num2 = year != null
              && (year % 100 == 0 && year % 400 == 0 || year % 100 != 0 && year % 4 == 0)
              ? 29 : 28;
        } else {
          num2 = DAYS_IN_MONTH[monthPicker != null ? monthPicker.getValue() - 1 : 0];
        }
        days = num2;
      } else {
        days = calendar.get(Calendar.DAY_OF_MONTH);
      }

      String[] displayedLabels = new String[days];
      for (int i = 0; i < displayedLabels.length; i++) {
        displayedLabels[i] = (i + 1) + "日";
      }
      labels = displayedLabels;
      dayLabels = labels;
      if (labels != null) {
        // Clearing the old labels before changing the range keeps the old array from being checked
        // against the new range, since NumberPicker rejects a label array shorter than max − min +
        // 1. Every update method uses this same order.
        dayPicker.setDisplayedValues(null);
        dayPicker.setMinValue(1);
        // When scrollToEnd is false, the current value is kept, but NumberPicker lowers it to the
        // new maximum if it no longer fits; for example, day 31 becomes 30 on a switch to April.
        dayPicker.setMaxValue(labels.length);
        dayPicker.setDisplayedValues(labels);
        if (scrollToEnd) {
          // 默认滚动到"日"列表的最后一天
          dayPicker.setValue(labels.length);
        }
        // 不循环滚动
        dayPicker.setWrapSelectorWheel(false);
      }
    }
    // Runs after the day list is settled, because updateHours reads dayLabels and the day picker's
    // value.
    updateHours(scrollToEnd);
  }

  /**
   * 重新计算小时列表
   */
  public final void updateHours(boolean scrollToEnd) {
    if (hourPicker != null) {
      String[] labels;
      int hours;
      // 选中的是今天时，小时列表截止到当前小时
      if (Intrinsics.areEqual(yearPicker != null ? yearPicker.getValue() : null,
          yearLabels != null ? yearLabels.length : null)
          && Intrinsics.areEqual(monthPicker != null ? monthPicker.getValue() : null,
          monthLabels != null ? monthLabels.length : null)
          && Intrinsics.areEqual(dayPicker != null ? dayPicker.getValue() : null,
          dayLabels != null ? dayLabels.length : null)) {
        // At 14:xx, HOUR_OF_DAY is 14, which gives 15 labels from 0时 to 14时, so picker values run
        // from 1 to 15.
        hours = calendar.get(Calendar.HOUR_OF_DAY) + 1;
      } else {
        hours = 24;
      }

      String[] displayedLabels = new String[hours];
      for (int i = 0; i < displayedLabels.length; i++) {
        // Labels start at 0 while picker values start at 1, so value v stands for hour v−1; the
        // check button subtracts one for the same reason.
        displayedLabels[i] = i + "时";
      }
      labels = displayedLabels;
      hourLabels = labels;
      if (labels != null) {
        hourPicker.setDisplayedValues(null);
        hourPicker.setMinValue(1);
        hourPicker.setMaxValue(labels.length);
        hourPicker.setDisplayedValues(labels);
        if (scrollToEnd) {
          // 默认滚动到数字最大的位置
          hourPicker.setValue(labels.length);
        }
        // 不循环滚动
        hourPicker.setWrapSelectorWheel(false);
      }
    }
    updateMinutes(scrollToEnd);
  }

  /**
   * 重新计算分钟列表
   */
  public final void updateMinutes(boolean scrollToEnd) {
    if (minutePicker != null) {
      String[] labels;
      int minutes;
      // 选中的是当前小时时，分钟列表截止到当前分钟
      if (Intrinsics.areEqual(yearPicker != null ? yearPicker.getValue() : null,
          yearLabels != null ? yearLabels.length : null)
          && Intrinsics.areEqual(monthPicker != null ? monthPicker.getValue() : null,
          monthLabels != null ? monthLabels.length : null)
          && Intrinsics.areEqual(dayPicker != null ? dayPicker.getValue() : null,
          dayLabels != null ? dayLabels.length : null)
          && Intrinsics.areEqual(hourPicker != null ? hourPicker.getValue() : null,
          hourLabels != null ? hourLabels.length : null)) {
        // At minute 37, this gives 38 labels from 0分 to 37分, so the latest choice is the current
        // minute.
        minutes = calendar.get(Calendar.MINUTE) + 1;
      } else {
        minutes = 60;
      }

      String[] displayedLabels = new String[minutes];
      for (int i = 0; i < displayedLabels.length; i++) {
        displayedLabels[i] = i + "分";
      }
      labels = displayedLabels;
      minuteLabels = labels;
      if (labels != null) {
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(1);
        minutePicker.setMaxValue(labels.length);
        minutePicker.setDisplayedValues(labels);
        if (scrollToEnd) {
          // 默认滚动到数字最大的位置
          minutePicker.setValue(labels.length);
        }
        // 不循环滚动
        minutePicker.setWrapSelectorWheel(false);
      }
    }
  }

  /**
   * 重新计算月列表
   */
  public final void updateMonths(boolean scrollToEnd) {
    if (monthPicker != null) {
      String[] labels;
      int months;
      // Months stop early only when the last year, the current one, is selected. In March, MONTH
      // is 2 because Calendar months start at 0, which gives 3 labels.
      if (Intrinsics.areEqual(yearPicker != null ? yearPicker.getValue() : null,
          yearLabels != null ? yearLabels.length : null)) {
        months = calendar.get(Calendar.MONTH) + 1;
      } else {
        months = 12;
      }

      String[] displayedLabels = new String[months];
      for (int i = 0; i < displayedLabels.length; i++) {
        displayedLabels[i] = (i + 1) + "月";
      }
      labels = displayedLabels;
      monthLabels = labels;
      if (labels != null) {
        monthPicker.setDisplayedValues(null);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(labels.length);
        monthPicker.setDisplayedValues(labels);
        if (scrollToEnd) {
          // On first display scrollToEnd is true, and the flag is passed down the chain so that
          // every list opens at the present moment.
          monthPicker.setValue(labels.length);
        }
        monthPicker.setWrapSelectorWheel(false);
      }
    }
    // The day count depends on the month just set, so days are rebuilt after it, and that step
    // rebuilds hours and minutes in turn.
    updateDays(scrollToEnd);
  }

  @Override public int getTheme() {
    return com.jalvera.fuelcard.verification.R.style.dialog_bottom_popup;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }
    View view =
        inflater.inflate(com.jalvera.fuelcard.verification.R.layout.dialog_date_time, container, false);
    // The title comes from the optional "arg_title" argument; without it, the layout's own title
    // text stays.
    String string = null;
    Bundle arguments = this.getArguments();
    if (arguments != null) {
      string = arguments.getString("arg_title");
    }
    if (string != null) {
      View findViewById = view.findViewById(com.jalvera.fuelcard.verification.R.id.txtTitle);
      Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<TextView>(R.id.txtTitle)");
      ((TextView) findViewById).setText(string);
    }

    yearPicker = (NumberPicker) view.findViewById(com.jalvera.fuelcard.verification.R.id.pickerYear);
    monthPicker = (NumberPicker) view.findViewById(com.jalvera.fuelcard.verification.R.id.pickerMonth);
    dayPicker = (NumberPicker) view.findViewById(com.jalvera.fuelcard.verification.R.id.pickerDay);
    hourPicker = (NumberPicker) view.findViewById(com.jalvera.fuelcard.verification.R.id.pickerHour);
    minutePicker = (NumberPicker) view.findViewById(com.jalvera.fuelcard.verification.R.id.pickerMinute);

    if (yearPicker != null) {
      NumberPicker yearPickerNN = yearPicker;

      Calendar calendar = this.calendar;
      int currentYear = calendar.get(Calendar.YEAR);
      // The list always starts at 2000, and a clock set before 2000 is clamped so that one entry
      // remains. Example: in 2024, diff is 24, which gives 25 labels from 2000年 to 2024年, and
      // value 25 is selected.
      int diff = currentYear - 2000;
      if (diff < 0) {
        diff = 0;
      }
      // 从 2000 年开始的列表
      int count = diff + 1;
      String[] displayedLabels = new String[count];
      for (int i = 0; i < count; i++) {
        displayedLabels[i] = (i + 2000) + "年";
      }

      yearLabels = displayedLabels;
      yearPickerNN.setDisplayedValues(displayedLabels);
      yearPickerNN.setMinValue(1);
      yearPickerNN.setMaxValue(count);
      yearPickerNN.setValue(count);
      yearPickerNN.setWrapSelectorWheel(false);
    }
    // Fills the lower pickers for the first time, scrolled to their ends, so the dialog opens on
    // the current minute.
    updateMonths(true);
    NumberPicker yearPicker = this.yearPicker;
    if (yearPicker != null) {
      yearPicker.setOnValueChangedListener(
          new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
              // Each listener rebuilds only the lists below its own picker; the minute picker
              // needs no listener because nothing depends on it.
              if (newVal != oldVal) {
                updateMonths(false);
              }
            }
          });
    }
    NumberPicker monthPicker = this.monthPicker;
    if (monthPicker != null) {
      monthPicker.setOnValueChangedListener(
          new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
              if (newVal != oldVal) {
                updateDays(false);
              }
            }
          });
    }
    NumberPicker dayPicker = this.dayPicker;
    if (dayPicker != null) {
      dayPicker.setOnValueChangedListener(
          new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
              if (newVal != oldVal) {
                updateHours(false);
              }
            }
          });
    }
    NumberPicker hourPicker = this.hourPicker;
    if (hourPicker != null) {
      hourPicker.setOnValueChangedListener(
          new NumberPicker.OnValueChangeListener() {
            @Override
            public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
              if (newVal != oldVal) {
                updateMinutes(false);
              }
            }
          });
    }

    ((ImageView) view.findViewById(com.jalvera.fuelcard.verification.R.id.imgClose))
        .setOnClickListener(
            new View.OnClickListener() {
              @Override public void onClick(View v) {
                dismiss();
              }
            });
    ((ImageView) view.findViewById(com.jalvera.fuelcard.verification.R.id.imgCheck))
        .setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismiss();
            // Starts from the current time and overwrites each field from its picker, then zeroes
            // seconds and milliseconds. Example: values 25, 3, 14, 15 and 38 give 2024-03-14
            // 14:37:00.000.
            Calendar date = Calendar.getInstance();
            if (yearPicker != null) {
              date.set(Calendar.YEAR, yearPicker.getValue() + 2000 - 1);
            }
            if (monthPicker != null) {
              date.set(Calendar.MONTH, monthPicker.getValue() - 1);
            }
            if (dayPicker != null) {
              date.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
            }
            if (hourPicker != null) {
              date.set(Calendar.HOUR_OF_DAY, hourPicker.getValue() - 1);
            }
            if (minutePicker != null) {
              date.set(Calendar.MINUTE, minutePicker.getValue() - 1);
            }
            date.set(Calendar.SECOND, 0);
            date.set(Calendar.MILLISECOND, 0);
            // The dialog is already closed here; the Date is delivered only if a listener is set.
            DateSelectedListener dateSelectedListenerNN = dateSelectedListener;
            if (dateSelectedListenerNN != null) {
              Intrinsics.checkExpressionValueIsNotNull(date, "date");
              Date time = date.getTime();
              Intrinsics.checkExpressionValueIsNotNull(time, "date.time");
              dateSelectedListenerNN.onDateSelected(time);
            }
          }
        });
    return view;
  }

  @Override public void onStart() {
    Resources resources = getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    Dialog dialog = this.getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // Pinned to the bottom at full screen width. The height keeps whatever the window
        // attributes already hold. This is set before super.onStart() runs.
        window.setGravity(Gravity.BOTTOM);
        int width = displayMetrics.widthPixels;
        window.setLayout(width, window.getAttributes().height);
      }
    }
    super.onStart();
  }

  @Override public void onCleanup() {
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Receives the chosen moment, with seconds and milliseconds at zero, after the check button is
   * tapped.
   */
  public interface DateSelectedListener {
    void onDateSelected(Date date);
  }
}
