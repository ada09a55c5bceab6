package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.util.DateUtils;

import java.util.Date;

/**
 * Formats a start or end date with seconds for display. A null date becomes an empty string, so
 * observers never get null. Both kinds format the same way and differ only in which field they are
 * bound to.
 */
public final class DateTextMapper<I, O> implements Function {
   public static final DateTextMapper END_DATE = new DateTextMapper<>(0);
   public static final DateTextMapper START_DATE = new DateTextMapper<>(1);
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
      default:
         throw (RuntimeException)null;
      }
   }

   public DateTextMapper(int kind) {
      this.kind = kind;
   }
}
