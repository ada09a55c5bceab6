/*
 * Converts Handover to and from a JSON object with Moshi, using the same snake_case keys that are
 * declared on the Handover constructor. fromJson matches each key against a fixed option table and
 * hands each value to a typed adapter taken from the Moshi instance at construction. It builds the
 * object only after the closing brace. gas_station_name and gas_station_uuid are required, so a
 * null value or a missing key raises an error, while every other field may be absent or null.
 * toJson writes the same twelve keys in the same order.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Handover 的 json adapter
 */
class HandoverJsonAdapter(moshi: Moshi) : JsonAdapter<Handover>() {

    /**
     * The position of each name is the index that selectName returns, so reordering this list
     * means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "e_card_refuel_amount",
            "e_card_refuel_oil_volume",
            "e_card_refuel_count",
            "employee_name",
            "employee_uuid",
            "from_time",
            "gas_station_name",
            "gas_station_uuid",
            "handover_uuid",
            "remark",
            "to_time",
            "can_handover"
    )

    /**
     * All fields of the same type share one adapter instance. The trailing string is the property
     * name Moshi uses in error messages if the lookup fails.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::  class.javaObjectType, emptySet(), "eCardRefuelAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::  class.java, emptySet(), "employeeName")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::  class.java, emptySet(), "fromTime")

    /**
     * This is the adapter for the two required fields. A JSON null still comes back as null here,
     * and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::  class.java, emptySet(), "gasStationName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::  class.javaObjectType, emptySet(), "canHandover")

    override fun toString(): String = "GeneratedJsonAdapter(Handover)"

    override fun fromJson(reader: JsonReader): Handover? {
        reader.beginObject()
        var eCardRefuelAmount: Int? = null
        var eCardRefuelOilVolume: Int? = null
        var eCardRefuelCount: Int? = null
        var employeeName: String? = null
        var employeeUuid: String? = null
        var fromTime: Date? = null
        var gasStationName: String? = null
        var gasStationUuid: String? = null
        var handoverUuid: String? = null
        var remark: String? = null
        var toTime: Date? = null
        var canHandover: Boolean? = null
        // If a key appears more than once, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> eCardRefuelAmount = nullableIntAdapter.fromJson(reader)

                1 -> eCardRefuelOilVolume = nullableIntAdapter.fromJson(reader)

                2 -> eCardRefuelCount = nullableIntAdapter.fromJson(reader)

                3 -> employeeName = nullableStringAdapter.fromJson(reader)

                4 -> employeeUuid = nullableStringAdapter.fromJson(reader)

                5 -> fromTime = nullableDateAdapter.fromJson(reader)

                // An explicit JSON null for a required field fails at once, and the error names
                // both the property and the JSON key.
                6 -> {
                    gasStationName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasStationName", "gas_station_name", reader)
                }

                7 -> {
                    gasStationUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gasStationUuid", "gas_station_uuid", reader)
                }

                8 -> handoverUuid = nullableStringAdapter.fromJson(reader)

                9 -> remark = nullableStringAdapter.fromJson(reader)

                10 -> toTime = nullableDateAdapter.fromJson(reader)

                11 -> canHandover = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null at this point was never present in the object, so
        // missingProperty is thrown instead of building a Handover.
        return Handover(
                eCardRefuelAmount = eCardRefuelAmount,
                eCardRefuelOilVolume = eCardRefuelOilVolume,
                eCardRefuelCount = eCardRefuelCount,
                employeeName = employeeName,
                employeeUuid = employeeUuid,
                fromTime = fromTime,
                gasStationName = gasStationName ?: throw Util.missingProperty("gasStationName", "gas_station_name", reader),
                gasStationUuid = gasStationUuid ?: throw Util.missingProperty("gasStationUuid", "gas_station_uuid", reader),
                handoverUuid = handoverUuid,
                remark = remark,
                toTime = toTime,
                canHandover = canHandover
        )
    }

    /**
     * A null input is rejected rather than written, so callers that need null support wrap this
     * adapter with nullSafe(). Nullable fields that hold null are still passed to their adapters,
     * so whether their keys appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Handover?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("e_card_refuel_amount")
        nullableIntAdapter.toJson(writer, value.eCardRefuelAmount)
        writer.name("e_card_refuel_oil_volume")
        nullableIntAdapter.toJson(writer, value.eCardRefuelOilVolume)
        writer.name("e_card_refuel_count")
        nullableIntAdapter.toJson(writer, value.eCardRefuelCount)
        writer.name("employee_name")
        nullableStringAdapter.toJson(writer, value.employeeName)
        writer.name("employee_uuid")
        nullableStringAdapter.toJson(writer, value.employeeUuid)
        writer.name("from_time")
        nullableDateAdapter.toJson(writer, value.fromTime)
        writer.name("gas_station_name")
        stringAdapter.toJson(writer, value.gasStationName)
        writer.name("gas_station_uuid")
        stringAdapter.toJson(writer, value.gasStationUuid)
        writer.name("handover_uuid")
        nullableStringAdapter.toJson(writer, value.handoverUuid)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("to_time")
        nullableDateAdapter.toJson(writer, value.toTime)
        writer.name("can_handover")
        nullableBooleanAdapter.toJson(writer, value.canHandover)
        writer.endObject()
    }
}
