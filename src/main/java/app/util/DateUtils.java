/*
 * Static helpers that format dates in several fixed patterns with the default locale and time
 * zone, compare two dates by calendar month, zero-pad integers and parse a range of decimal digits
 * without making a substring. Each format call builds a new SimpleDateFormat, so no formatter
 * instance is shared between threads.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    public static final DateUtils INSTANCE = null;

    private DateUtils() {
    }

    public static boolean isCharAt(String s, int pos, char c) {
        // Returns false instead of throwing when pos is at or past the end; a negative pos still
        // throws from charAt.
        return pos < s.length() && s.charAt(pos) == c;
    }

    public static String formatShortDateTime(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatSlashDateTime(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatYearMonth(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatDate(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatDateTime(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatDateTimeWithSeconds(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(d);
    }

    public static String formatIso8601(Date d) {
        // On Android, five Z letters write the offset with a colon, e.g. +08:00.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());

        return sdf.format(d);
    }

    public static boolean isSameMonth(Date date, Date otherDate) {
        // The year is compared as well as the month, so March of two different years does not
        // match; both calendars use the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar otherCalendar = Calendar.getInstance();
        otherCalendar.setTime(otherDate);
        return calendar.get(Calendar.YEAR) == otherCalendar.get(Calendar.YEAR) &&
                calendar.get(Calendar.MONTH) == otherCalendar.get(Calendar.MONTH);
    }

    public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");

    // Appends n, left-padded with zeros to fieldWidth characters.
    public static void appendPadded(StringBuilder sb, int n, int fieldWidth) {
        String value = Integer.toString(n);
        // Adds no padding when the digits already fill or exceed the width; e.g. n=7 with width 3
        // gives 007.
        for (int i = fieldWidth - value.length(); i >= 1; i--)
            sb.append('0');
        sb.append(value);
    }

    // Parses the decimal digits of s between start and end; the value is accumulated negatively.
    public static int parseIntRange(String s, int start, int end) {
        // The range runs from start inclusive to end exclusive; bad or reversed bounds throw
        // NumberFormatException, and an empty range returns 0.
        if (start < 0 || end > s.length() || start > end) throw new NumberFormatException(s);

        @SuppressWarnings("UnnecessaryLocalVariable") int i = start;
        int n = 0;

        int digit;
        if (start >= end)
            digit = 0;
        else {
            ++i;
            digit = Character.digit(s.charAt(start), 10);
            // Character.digit also accepts non-ASCII decimal digits, and any other character
            // throws.
            if (digit < 0) throw new NumberFormatException("Invalid number: " + s.substring(start, end));
            n = -digit;
        }

        while (i < end) {
            digit = Character.digit(s.charAt(i), 10);
            ++i;
            if (digit < 0) throw new NumberFormatException("Invalid number: " + s.substring(start, end));
            // Keeping the running value negative and negating it at the end covers one more
            // magnitude than a positive total would; e.g. "123" goes -1, -12, -123 and returns
            // 123.
            n = n * 10 - digit;
        }

        return -n;
    }
}
