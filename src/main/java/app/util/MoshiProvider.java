/*
 * Holds one shared Moshi instance whose Date adapter reads and writes RFC 3339 text and passes
 * JSON nulls through.
 */
package app.util;

import com.squareup.moshi.Moshi;

import java.util.Date;

import app.api.Rfc3339DateAdapter;

public final class MoshiProvider {

    public static final MoshiProvider INSTANCE = null;

    private MoshiProvider() {
    }

    public static final Moshi moshi = new Moshi.Builder().add(Date.class, new Rfc3339DateAdapter().nullSafe()).build();
}
