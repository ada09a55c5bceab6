/*
 * Converts ECard to and from JSON. Only e_card_uuid is required, and a missing or null uuid
 * throws. The other three keys may be absent or null, and then stay null. Unknown keys are
 * skipped, and toJson emits the four keys in the order of options.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ECardJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ECard>() {
    /**
     * The indexes 0 to 3 in fromJson follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "e_card_uuid", "driver_name", "driver_phone",
            "balance_cash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    /**
     * This has the same String type as stringAdapter but is typed nullable. The non-null rule for
     * uuid comes only from the ?: throw in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "driverName")

    /**
     * The boxed Integer type lets balance_cash be null, unlike the primitive int used for Config.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "balance")

    override fun fromJson(reader: JsonReader): ECard {
        var uuid: String? = null
        var driverName: String? = null
        var driverPhone: String? = null
        var balance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "e_card_uuid", reader)
                // An absent key and a JSON null both leave driverName null, so the two cases
                // cannot be told apart afterwards.
                1 -> driverName = nullableStringAdapter.fromJson(reader)
                2 -> driverPhone = nullableStringAdapter.fromJson(reader)
                3 -> balance = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // uuid is checked only after the object is closed, so a later duplicate key can still
        // supply it.
        return ECard(uuid = uuid ?: throw Util.missingProperty("uuid", "e_card_uuid",
                reader), driverName = driverName, driverPhone = driverPhone,
                balance = balance)
    }

    /**
     * A null ECard throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ECard?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e_card_uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("driver_name")
        nullableStringAdapter.toJson(writer, value.driverName)
        writer.name("driver_phone")
        nullableStringAdapter.toJson(writer, value.driverPhone)
        writer.name("balance_cash")
        nullableIntAdapter.toJson(writer, value.balance)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ECard)"
    }
}
