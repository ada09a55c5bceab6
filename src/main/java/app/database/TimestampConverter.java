/*
 * Converts a Date to its millisecond Long and back, mapping null to null in both directions. For
 * example, 1000L gives a Date whose getTime() is 1000.
 */
package app.database;

import java.util.Date;

public final class TimestampConverter {
    public final Long dateToTimestamp(Date date) {
        if (date != null) {
            return Long.valueOf(date.getTime());
        }
        return null;
    }

    public final Date fromTimestamp(Long timestamp) {
        if (timestamp != null) {
            return new Date(timestamp.longValue());
        }
        return null;
    }
}
