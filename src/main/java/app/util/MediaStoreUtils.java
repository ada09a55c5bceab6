/*
 * Looks up the file path column in the first row that a content URI returns, querying the content
 * resolver with the caller's selection and arguments.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * {@link MediaStore}
 */
public final class MediaStoreUtils {

    @SuppressWarnings("ConstantConditions")
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {

        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};

        try {
            // A null URI skips the query; null is also returned when the query gives no cursor or
            // no rows.
            cursor = uri != null ? context.getContentResolver().query(uri, projection, selection, selectionArgs, null) : null;
            if (cursor != null && cursor.moveToFirst()) {
                final int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws
            // because the column is missing.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

}
