/*
 * Converts JSON strings to java.util.Date and back in RFC 3339 form for Moshi. fromJson reads
 * fields at fixed positions with DateUtils helpers and accepts optional '-' and ':' separators. A
 * date with no time or zone is read in the local time zone, and a timestamp with a time needs a
 * 'Z' or a numeric offset. Any malformed input surfaces as JsonDataException. toJson always writes
 * UTC with whole seconds and a 'Z' suffix.
 */
package app.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import app.util.DateUtils;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * RFC 3339 日期轉換
 */
public final class Rfc3339DateAdapter extends JsonAdapter {
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        // Moshi's nextString also accepts a number token, but throws JsonDataException on JSON
        // null.
        String string = reader.nextString();
        // Index errors from reading past the end of a short string, and IllegalArgumentException
        // (number-format failures, rejected calendar fields, missing zone) are both rethrown as
        // JsonDataException.
        try {
            try {
                // Year is the range [0, 4), so the year is always four digits.
                int year = DateUtils.parseIntRange(string, 0, 4);
                // Supports both the separated and compact forms: "YYYY-MM-DD" puts the month at 5,
                // and "YYYYMMDD" puts it at 4.
                int month = DateUtils.isCharAt(string, 4, '-') ? 5 : 4;
                int endMonth = month + 2;
                month = DateUtils.parseIntRange(string, month, endMonth);

                // Skips an optional '-' so that endMonth becomes the start of the day.
                if (DateUtils.isCharAt(string, endMonth, '-')) {
                    endMonth++;
                }
                int endDay = endMonth + 2;
                int day = DateUtils.parseIntRange(string, endMonth, endDay);
                // 'T' right after the day marks a time part.
                boolean hasTime = DateUtils.isCharAt(string, endDay, 'T');

                // 只有日期時按本地時區返回
                if (!hasTime && string.length() <= endDay) {
                    // Date only with nothing after it: local midnight. Because the calendar is
                    // non-lenient, getTime throws on values such as month 13 or day 32.
                    Calendar calendar = new GregorianCalendar(year, month - 1, day);
                    calendar.setLenient(false);
                    return calendar.getTime();
                }

                // offset tracks where the time-zone indicator is expected. With no 'T' but
                // trailing text, such as "YYYY-MM-DDZ", the zone is read right after the day and
                // the time stays at midnight.
                int offset = endDay;
                int hour = 0;
                int minute = 0;
                int second = 0;
                int millisecond = 0;
                if (hasTime) {
                    // Hour starts after the 'T'. With "YYYY-MM-DDThh", the 'T' is at 10 and the
                    // hour is [11, 13).
                    int startHour = offset + 1;
                    offset += 3;
                    hour = DateUtils.parseIntRange(string, startHour, offset);

                    // Optional ':' so that both "hh:mm" and "hhmm" work.
                    if (DateUtils.isCharAt(string, offset, ':')) {
                        offset++;
                    }

                    int endMinute = offset + 2;
                    minute = DateUtils.parseIntRange(string, offset, endMinute);

                    if (DateUtils.isCharAt(string, endMinute, ':')) {
                        endMinute++;
                    }

                    char indicator;
                    // Seconds are read only when the next character is not a zone indicator, so
                    // "hh:mmZ" gives second 0.
                    if (string.length() > endMinute
                            && (indicator = string.charAt(endMinute)) != 'Z' && indicator != '+' && indicator != '-') {
                        int endSecond = endMinute + 2;
                        second = DateUtils.parseIntRange(string, endMinute, endSecond);
                        // 閏秒按 59 處理
                        if (second > 59 && second < 63) {
                            // Leap seconds 60 to 62 are folded to 59, because the non-lenient
                            // calendar would reject them.
                            second = 59;
                        }
                        if (DateUtils.isCharAt(string, endSecond, '.')) {
                            // endSecond now points to the first fraction digit, and the scan
                            // starting one past it looks for the first non-digit, which is where
                            // the zone begins.
                            endSecond++;
                            offset = endSecond + 1;
                            int length = string.length();
                            while (true) {
                                if (offset >= length) {
                                    // If the string ends inside the fraction, offset reaches the
                                    // length and the zone check below fails.
                                    offset = string.length();
                                    break;
                                }
                                char c = string.charAt(offset);
                                if (c < '0' || c > '9') {
                                    break;
                                }
                                offset++;
                            }
                            // 只取前三位作為毫秒
                            int endFraction = Math.min(offset, endSecond + 3);
                            int fraction = DateUtils.parseIntRange(string, endSecond, endFraction);
                            // Scales short fractions up to milliseconds: ".5" gives 10^(3-1)*5 =
                            // 500, ".05" gives 10*5 = 50, and ".005" gives 1*5 = 5.
                            millisecond = (int) (Math.pow(10.0, 3 - (endFraction - endSecond)) * fraction);
                        } else {
                            // No fraction, so the zone follows the seconds directly.
                            offset = endSecond;
                        }
                    } else {
                        // No seconds, so the zone follows the minutes directly.
                        offset = endMinute;
                    }
                }

                // With a time present, a zone is required.
                if (string.length() <= offset) {
                    throw new IllegalArgumentException("No time zone indicator");
                }
                TimeZone timezone;
                char timezoneIndicator = string.charAt(offset);

                if (timezoneIndicator == 'Z') {
                    timezone = DateUtils.gmtZone;
                } else if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                    String timezoneOffset = string.substring(offset);

                    // Zero offsets map straight to GMT without a lookup.
                    if ("+0000".equals(timezoneOffset) || "+00:00".equals(timezoneOffset)) {
                        timezone = DateUtils.gmtZone;
                    } else {
                        String timezoneId = "GMT" + timezoneOffset;
                        // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse, so the
                        // ID check below catches bad offsets.
                        timezone = TimeZone.getTimeZone(timezoneId);
                        String act = timezone.getID();

                        // Java normalizes custom IDs to "GMT+hh:mm". "+05:30" matches directly,
                        // "+0530" matches once the colon is removed, and unparsable text resolves
                        // to "GMT" and fails.
                        if (!act.equals(timezoneId)) {
                            if (!act.replace(":", "").equals(timezoneId)) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("Mismatching time zone indicator: ");
                                stringBuilder.append(timezoneId);
                                stringBuilder.append(" given, resolves to ");
                                stringBuilder.append(timezone.getID());
                                // Thrown as IndexOutOfBoundsException, so the inner catch turns it
                                // into JsonDataException.
                                throw new IndexOutOfBoundsException(stringBuilder.toString());
                            }
                        }
                    }
                } else {
                    throw new IndexOutOfBoundsException("Invalid time zone indicator '" + timezoneIndicator + "'");
                }

                // Fields are set in the parsed zone. Being non-lenient, getTime throws for
                // out-of-range values such as hour 25, and the outer catch wraps that.
                Calendar c = new GregorianCalendar(timezone);
                c.setLenient(false);
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month - 1);
                c.set(Calendar.DAY_OF_MONTH, day);
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                c.set(Calendar.SECOND, second);
                c.set(Calendar.MILLISECOND, millisecond);

                return c.getTime();
            } catch (IndexOutOfBoundsException e) {
                throw new JsonDataException("Not an RFC 3339 date: " + string, e);
            }
        } catch (IllegalArgumentException e) {
            throw new JsonDataException("Not an RFC 3339 date: " + string, e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A non-Date value throws ClassCastException, which is not wrapped. A null value writes
        // nothing.
        Date date = (Date) value;
        if (date != null) {
            // A GMT calendar, so the fields are UTC and the 'Z' suffix is correct whatever the
            // device zone.
            GregorianCalendar calendar = new GregorianCalendar(DateUtils.gmtZone, Locale.getDefault());
            calendar.setTime(date);
            // The output is always 20 characters, in the form "YYYY-MM-DDThh:mm:ssZ".
            StringBuilder formatted = new StringBuilder(25);
            DateUtils.appendPadded(formatted, calendar.get(Calendar.YEAR), 4);
            formatted.append('-');
            DateUtils.appendPadded(formatted, calendar.get(Calendar.MONTH) + 1, 2);
            formatted.append('-');
            DateUtils.appendPadded(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2);
            formatted.append('T');
            DateUtils.appendPadded(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2);
            formatted.append(':');
            DateUtils.appendPadded(formatted, calendar.get(Calendar.MINUTE), 2);
            formatted.append(':');
            DateUtils.appendPadded(formatted, calendar.get(Calendar.SECOND), 2);

            // Milliseconds are not written, so a parsed value with a fraction loses it on the way
            // back out.
            formatted.append('Z');
            writer.value(formatted.toString());
        }
    }
}
