/*
 * Converts FuelCardStatistics values to and from JSON objects with Moshi, pairing five snake_case
 * keys with constructor arguments. fromJson matches each key by its index in options, stores the
 * value in a local nullable, and checks that all five are present once the object closes. toJson
 * writes the same five keys in fixed order. Every field is required and non-null.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelCardStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<FuelCardStatistics>() {
    /**
     * Each key's position is the index that selectName returns and the when branches below test,
     * so the order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("supplier_type_key", "supplier_type_name", "card_number", "total_refuel_amount", "total_refuel_count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "supplierType")

    /**
     * Long::class.java is the primitive long type, so a JSON null for total_refuel_amount is
     * rejected rather than read as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "totalAmount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalCount")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FuelCardStatistics)"
    }

    /**
     * A JSON null throws at once through unexpectedNull, and a missing key throws after the object
     * ends. Repeated keys keep the later value, and unknown keys are skipped. For example,
     * {"card_number":"7","total_refuel_count":3} fails on supplier_type_key, the first missing key
     * checked.
     */
    override fun fromJson(reader: JsonReader): FuelCardStatistics {
        var supplierType: String? = null
        var supplierName: String? = null
        var no: String? = null
        var totalAmount: Long? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    supplierType = stringAdapter.fromJson(reader)
                    if (supplierType == null) {
                        throw Util.unexpectedNull("supplierType",
                                "supplier_type_key", reader)
                    }
                }
                1 -> {
                    supplierName = stringAdapter.fromJson(reader)
                    if (supplierName == null) {
                        throw Util.unexpectedNull("supplierName",
                                "supplier_type_name", reader)
                    }
                }
                2 -> {
                    no = stringAdapter.fromJson(reader)
                    if (no == null) {
                        throw Util.unexpectedNull("no", "card_number", reader)
                    }
                }
                3 -> {
                    totalAmount = longAdapter.fromJson(reader)
                    if (totalAmount == null) {
                        throw Util.unexpectedNull("totalAmount",
                                "total_refuel_amount", reader)
                    }
                }
                4 -> {
                    totalCount = intAdapter.fromJson(reader)
                    if (totalCount == null) {
                        throw Util.unexpectedNull("totalCount",
                                "total_refuel_count", reader)
                    }
                }
                -1 -> {
                    // Skipping both name and value keeps the reader on the next key even when the
                    // unknown value is an object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so only the first missing field is reported.
        if (supplierType == null) {
            throw Util.missingProperty("supplierType", "supplier_type_key", reader)
        }
        if (supplierName == null) {
            throw Util.missingProperty("supplierName", "supplier_type_name", reader)
        }
        if (no == null) {
            throw Util.missingProperty("no", "card_number", reader)
        }
        if (totalAmount == null) {
            throw Util.missingProperty("totalAmount",
                    "total_refuel_amount", reader)
        }
        if (totalCount == null) {
            throw Util.missingProperty("totalCount",
                    "total_refuel_count", reader)
        }
        // The !! calls cannot fail here because each null case threw above.
        return FuelCardStatistics(supplierType, supplierName, no, totalAmount!!, totalCount!!)
    }

    override fun toJson(writer: JsonWriter, value: FuelCardStatistics?) {
        // A null value is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("supplier_type_key")
        stringAdapter.toJson(writer, value.supplierType)
        writer.name("supplier_type_name")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("card_number")
        stringAdapter.toJson(writer, value.no)
        writer.name("total_refuel_amount")
        longAdapter.toJson(writer, value.totalAmount)
        writer.name("total_refuel_count")
        intAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }
}
