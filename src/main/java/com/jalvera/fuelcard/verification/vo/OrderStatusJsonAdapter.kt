/*
 * Converts OrderStatus to and from a JSON object with the keys "code" and "name", and serves as
 * the adapter that Moshi looks up for the annotated class. fromJson walks the object and keeps
 * each value in a nullable local. It builds the instance only after endObject, so a missing key is
 * reported once the whole object has been read. toJson always writes both keys, code first and
 * then name.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderStatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderStatus>() {
    /**
     * selectName returns the index of a key in this list, so the when branches for 0 and 1 depend
     * on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code","name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatus)"

    override fun fromJson(reader: JsonReader): OrderStatus {
        var code: Int? = null
        var name: String? = null

        reader.beginObject()

        while(reader.hasNext()) {
            // An unknown key gives -1, and both the key and its value are skipped; if a key
            // appears twice, the later value replaces the earlier one.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code","code", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name","name", reader)
                }
            }
        }

        reader.endObject()

        return OrderStatus(
            code = code ?: throw Util.missingProperty("code","code", reader),
            name = name ?: throw Util.missingProperty("name","name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderStatus?) {
        val value = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
