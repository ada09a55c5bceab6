package app.verification.viewmodel;

import androidx.arch.core.util.Function;

import app.util.DateUtils;

import java.util.Date;

/**
 * Two formatters chosen by index. Both format a Date with DateUtils.formatDate and return "" for
 * null. Any index other than 0 or 1 reaches throw null.
 */
public final class DateTextMapper<I, O> implements Function {
    public final int index;
    public static final DateTextMapper endDateFormatter = new DateTextMapper(0);
    public static final DateTextMapper startDateFormatter = new DateTextMapper(1);

    @Override
    public final Object apply(Object p0) {
        String text = "";
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                throw null;
            }
            Date date = (Date) p0;
            if (date != null) {
                text = DateUtils.formatDate(date);
            }

            return text;
        }
        Date date = (Date) p0;
        if (date != null) {
            text = DateUtils.formatDate(date);
        }
        return text;
    }

    public DateTextMapper(int index) {
        this.index = index;
    }
}
