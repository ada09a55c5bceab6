/*
 * Reads and writes ReqLogin as a JSON object with account and password keys, using one nullable
 * string adapter for both. Neither key is required, so an empty object yields ReqLogin(null,
 * null).
 */
package com.jalvera.fuelcard.verification.vo.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReqLoginJsonAdapter(moshi: Moshi) : JsonAdapter<ReqLogin>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "account",
        "password"
    )
    /**
     * Shared by both fields; the "account" argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "account"
    )

    override fun fromJson(reader: JsonReader): ReqLogin {
        var account: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognized keys (selectName -1) are skipped with their values; if a key repeats,
            // the last value read is kept, and explicit nulls are accepted.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> account = nullableStringAdapter.fromJson(reader)
                1 -> password = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ReqLogin(account, password)
    }

    /**
     * Both keys are always named on the writer; null values are dropped or kept according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ReqLogin?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullableStringAdapter.toJson(writer, value.account)
        writer.name("password")
        nullableStringAdapter.toJson(writer, value.password)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqLogin)"
}
