/*
 * Reads and writes VerificStatistics as a JSON object, with each field handled by an adapter
 * fetched from Moshi once at construction. time uses a Date adapter, the amount a primitive long
 * adapter, both counts a primitive int adapter, and fuel_cards a List of FuelCardStatistics
 * adapter. fromJson collects fields into nullable locals chosen by option index and builds the
 * value after endObject. The four scalar fields are required and non-null, while fuel_cards may be
 * absent or null. toJson writes all five keys in the order of the options table, including
 * fuel_cards when its list is null.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class VerificStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<VerificStatistics>() {
    /**
     * selectName returns indices 0 to 4 in this order, and the when branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time",
            "total_refuel_amount", "total_refuel_count", "abnormal_refuel_count", "fuel_cards")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "totalVerificAmount")

    /**
     * This single int adapter decodes both total_refuel_count and abnormal_refuel_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "totalVerificCount")

    private val nullableListOfFuelCardStatisticsAdapter:
            JsonAdapter<List<FuelCardStatistics>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FuelCardStatistics::class.java), emptySet(), "fuelCardStatistics")

    override fun toString(): String = buildString(39) {
                append("GeneratedJsonAdapter(").append("VerificStatistics").append(')')
            }

    override fun fromJson(reader: JsonReader): VerificStatistics {
        var time: Date? = null
        var totalVerificAmount: Long? = null
        var totalVerificCount: Int? = null
        var abnormalCount: Int? = null
        var fuelCardStatistics: List<FuelCardStatistics>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                1 -> {
                    totalVerificAmount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVerificAmount", "total_refuel_amount", reader)
                }
                2 -> {
                    totalVerificCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVerificCount", "total_refuel_count", reader)
                }
                3 -> {
                    abnormalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abnormalCount", "abnormal_refuel_count", reader)
                }
                // This branch has no null check, unlike the others. A JSON null leaves the list
                // null, and so does a missing key, with no error either way.
                4 -> fuelCardStatistics = nullableListOfFuelCardStatisticsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here means its key never appeared, and it throws a
        // missing-property error naming both the property and the JSON key. fuelCardStatistics is
        // passed through unchecked.
        return VerificStatistics(
                time = time ?: throw Util.missingProperty("time", "time", reader),
                totalVerificAmount = totalVerificAmount ?: throw Util.missingProperty("totalVerificAmount", "total_refuel_amount", reader),
                totalVerificCount = totalVerificCount ?: throw Util.missingProperty("totalVerificCount", "total_refuel_count", reader),
                abnormalCount = abnormalCount ?: throw Util.missingProperty("abnormalCount", "abnormal_refuel_count", reader),
                fuelCardStatistics = fuelCardStatistics
                )
    }

    override fun toJson(writer: JsonWriter, value_: VerificStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        dateAdapter.toJson(writer, value_.time)
        writer.name("total_refuel_amount")
        longAdapter.toJson(writer, value_.totalVerificAmount)
        writer.name("total_refuel_count")
        intAdapter.toJson(writer, value_.totalVerificCount)
        writer.name("abnormal_refuel_count")
        intAdapter.toJson(writer, value_.abnormalCount)
        writer.name("fuel_cards")
        nullableListOfFuelCardStatisticsAdapter.toJson(writer, value_.fuelCardStatistics)
        writer.endObject()
    }
}
