/*
 * Reads and writes a Type as a JSON object with the keys "name" and "code", handing each value to
 * a string or int adapter from the given Moshi instance. fromJson accepts the two keys in any
 * order, skips unknown keys, and throws when either value is null or absent.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Type>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(Type)"

    override fun fromJson(reader: JsonReader): Type {
        var name: String? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "name", 1 for "code" and -1 for any other key. An explicit
            // null fails here through unexpectedNull, while an absent key fails after endObject
            // through missingProperty.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Type(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    /**
     * Null input throws. The output always contains both keys, with name first.
     */
    override fun toJson(writer: JsonWriter, value: Type?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
