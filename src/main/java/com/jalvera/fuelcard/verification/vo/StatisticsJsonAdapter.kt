/*
 * Converts between a JSON object with snake_case keys and a Statistics value, using Moshi's
 * streaming reader and writer. The constructor asks the given Moshi instance for four adapters:
 * date, string, int and list of Order. fromJson and toJson hand each field to one of them.
 * fromJson gathers fields into nullable locals in any key order and builds Statistics only after
 * the closing brace, so an absent required key is reported at the end of the object. toJson writes
 * all thirteen keys in the order of the options table.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Holds no per-call state. The options table and the four adapters are built once in the
 * constructor and reused by every fromJson and toJson call.
 */
internal class StatisticsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Statistics>() {
    /**
     * The position in this table is what selectName returns, and the when branches in fromJson
     * depend on it. For example, "to_pay_time" is index 8 and "refuels" is 12, so inserting or
     * reordering a name shifts every branch after it. Names must match exactly; any other key
     * yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_pay_time",
                    "gas_station_name",
                    "refunded_refuel_amount",
                    "refunded_refuel_count",
                    "refunded_refuel_oil_volume",
                    "succeed_refuel_amount",
                    "succeed_refuel_count",
                    "succeed_refuel_oil_volume",
                    "to_pay_time",
                    "total_refuel_amount",
                    "total_refuel_count",
                    "total_refuel_oil_volume",
                    "refuels")

    /**
     * Serves both pay-time fields. A null result is kept as is for those two fields.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "fromPayTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "gasStationName")

    /**
     * One adapter serves all nine Int fields. The field name passed here only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "refundedRefuelAmount")

    /**
     * Built from the parameterized type List<Order>, so Moshi also resolves an adapter for the
     * Order elements. A null or absent "refuels" leaves the list null.
     */
    private val nullableListOfOrderAdapter: JsonAdapter<List<Order>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Order::class.java), emptySet(), "refuels")

    override fun toString(): String = "GeneratedJsonAdapter(Statistics)"

    /**
     * Each local stays null until its key is read. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Statistics {
        var fromPayTime: Date? = null
        var gasStationName: String? = null
        var refundedRefuelAmount: Int? = null
        var refundedRefuelCount: Int? = null
        var refundedRefuelOilVolume: Int? = null
        var succeedRefuelAmount: Int? = null
        var succeedRefuelCount: Int? = null
        var succeedRefuelOilVolume: Int? = null
        var toPayTime: Date? = null
        var totalRefuelAmount: Int? = null
        var totalRefuelCount: Int? = null
        var totalRefuelOilVolume: Int? = null
        var refuels: List<Order>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For indices 0, 8 and 12 the adapter result is stored as is. For every other index a
            // JSON null throws unexpectedNull at once. For example, "total_refuel_count": null
            // fails at index 10 before the rest of the object is read.
            when (reader.selectName(options)) {
                0 -> fromPayTime = nullableDateAdapter.fromJson(reader)
                1 -> gasStationName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gasStationName", "gas_station_name",
                        reader)
                2 -> refundedRefuelAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundedRefuelAmount",
                        "refunded_refuel_amount", reader)
                3 -> refundedRefuelCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundedRefuelCount",
                        "refunded_refuel_count", reader)
                4 -> refundedRefuelOilVolume = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundedRefuelOilVolume",
                        "refunded_refuel_oil_volume", reader)
                5 -> succeedRefuelAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("succeedRefuelAmount",
                        "succeed_refuel_amount", reader)
                6 -> succeedRefuelCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("succeedRefuelCount",
                        "succeed_refuel_count", reader)
                7 -> succeedRefuelOilVolume = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("succeedRefuelOilVolume",
                        "succeed_refuel_oil_volume", reader)
                8 -> toPayTime = nullableDateAdapter.fromJson(reader)
                9 -> totalRefuelAmount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalRefuelAmount",
                        "total_refuel_amount", reader)
                10 -> totalRefuelCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalRefuelCount", "total_refuel_count",
                        reader)
                11 -> totalRefuelOilVolume = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalRefuelOilVolume",
                        "total_refuel_oil_volume", reader)
                12 -> refuels = nullableListOfOrderAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. skipName alone would leave the value unread, and the
                    // next selectName would land on that value instead of a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-property check runs.
        reader.endObject()
        // An absent required key is still null here and throws missingProperty. fromPayTime,
        // toPayTime and refuels are passed straight through, so for them an absent key and an
        // explicit null give the same result.
        return Statistics(
                fromPayTime = fromPayTime,
                gasStationName = gasStationName ?: throw Util.missingProperty("gasStationName",
                        "gas_station_name", reader),
                refundedRefuelAmount = refundedRefuelAmount ?:
                        throw Util.missingProperty("refundedRefuelAmount",
                        "refunded_refuel_amount", reader),
                refundedRefuelCount = refundedRefuelCount ?:
                        throw Util.missingProperty("refundedRefuelCount",
                        "refunded_refuel_count", reader),
                refundedRefuelOilVolume = refundedRefuelOilVolume ?:
                        throw Util.missingProperty("refundedRefuelOilVolume",
                        "refunded_refuel_oil_volume", reader),
                succeedRefuelAmount = succeedRefuelAmount ?:
                        throw Util.missingProperty("succeedRefuelAmount",
                        "succeed_refuel_amount", reader),
                succeedRefuelCount = succeedRefuelCount ?:
                        throw Util.missingProperty("succeedRefuelCount",
                        "succeed_refuel_count", reader),
                succeedRefuelOilVolume = succeedRefuelOilVolume ?:
                        throw Util.missingProperty("succeedRefuelOilVolume",
                        "succeed_refuel_oil_volume", reader),
                toPayTime = toPayTime,
                totalRefuelAmount = totalRefuelAmount ?:
                        throw Util.missingProperty("totalRefuelAmount", "total_refuel_amount",
                        reader),
                totalRefuelCount = totalRefuelCount ?:
                        throw Util.missingProperty("totalRefuelCount", "total_refuel_count",
                        reader),
                totalRefuelOilVolume = totalRefuelOilVolume ?:
                        throw Util.missingProperty("totalRefuelOilVolume",
                        "total_refuel_oil_volume", reader),
                refuels = refuels
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Writing null needs the nullSafe()
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: Statistics?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including the three nullable ones, whose values go to their
        // adapters even when null.
        writer.beginObject()
        writer.name("from_pay_time")
        nullableDateAdapter.toJson(writer, value.fromPayTime)
        writer.name("gas_station_name")
        stringAdapter.toJson(writer, value.gasStationName)
        writer.name("refunded_refuel_amount")
        intAdapter.toJson(writer, value.refundedRefuelAmount)
        writer.name("refunded_refuel_count")
        intAdapter.toJson(writer, value.refundedRefuelCount)
        writer.name("refunded_refuel_oil_volume")
        intAdapter.toJson(writer, value.refundedRefuelOilVolume)
        writer.name("succeed_refuel_amount")
        intAdapter.toJson(writer, value.succeedRefuelAmount)
        writer.name("succeed_refuel_count")
        intAdapter.toJson(writer, value.succeedRefuelCount)
        writer.name("succeed_refuel_oil_volume")
        intAdapter.toJson(writer, value.succeedRefuelOilVolume)
        writer.name("to_pay_time")
        nullableDateAdapter.toJson(writer, value.toPayTime)
        writer.name("total_refuel_amount")
        intAdapter.toJson(writer, value.totalRefuelAmount)
        writer.name("total_refuel_count")
        intAdapter.toJson(writer, value.totalRefuelCount)
        writer.name("total_refuel_oil_volume")
        intAdapter.toJson(writer, value.totalRefuelOilVolume)
        writer.name("refuels")
        nullableListOfOrderAdapter.toJson(writer, value.refuels)
        writer.endObject()
    }
}
