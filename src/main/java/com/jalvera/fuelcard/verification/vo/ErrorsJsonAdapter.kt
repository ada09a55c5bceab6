/*
 * Reads and writes Errors as a JSON object with the keys message and errors, passing each value to
 * an adapter taken from the Moshi instance supplied. fromJson walks the object once, matching
 * names by their index in options, and builds Errors from what it saw, so absent keys stay null.
 * toJson always writes both keys in a fixed order, including null values.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ErrorsJsonAdapter(moshi: Moshi) : JsonAdapter<Errors>() {
    /**
     * The order here sets what selectName returns: 0 for message, 1 for errors.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "errors")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "message")
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)),
            emptySet(),
            "errors"
        )
    override fun fromJson(reader: JsonReader): Errors {
        var message: String? = null

        var errors: Map<String, List<String>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> message = this.nullableStringAdapter.fromJson(reader)
                1 -> errors = this.nullableMapOfStringListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Errors(message, errors)
    }

    override fun toJson(writer: JsonWriter, value: Errors?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, value.message)
        writer.name("errors")
        this.nullableMapOfStringListOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Errors)" }
