package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.util.DateUtils;

import java.util.Date;

/**
 * Formats a start or end date for display: kinds 0 and 1 with seconds, kinds 2 and 3 as the date
 * alone (DateUtils.formatDate). A null date becomes an empty string, so observers never get null.
 * The end and start kinds format the same way and differ only in which field they are bound to.
 */
public final class DateTextMapper<I, O> implements Function {
   public static final DateTextMapper END_DATE = new DateTextMapper<>(0);
   public static final DateTextMapper START_DATE = new DateTextMapper<>(1);
   public static final DateTextMapper endDateFormatter = new DateTextMapper<>(2);
   public static final DateTextMapper startDateFormatter = new DateTextMapper<>(3);
   public final int kind;

   @Override
   public final Object apply(Object value) {
      String text = "";
      switch(this.kind) {
      case 0:
         Date endDate = (Date)value;
         if (endDate != null) {
            text = DateUtils.formatDateTimeWithSeconds(endDate);
         }

         return text;
      case 1:
         Date startDate = (Date)value;
         if (startDate != null) {
            text = DateUtils.formatDateTimeWithSeconds(startDate);
         }

         return text;
      case 2:
      case 3:
         Date date = (Date)value;
         if (date != null) {
            text = DateUtils.formatDate(date);
         }

         return text;
      default:
         throw (RuntimeException)null;
      }
   }

   public DateTextMapper(int kind) {
      this.kind = kind;
   }
}
