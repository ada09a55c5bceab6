/*
 * Converts between a JSON object with snake_case keys and RechargeRecords, reading and writing ten
 * fields by hand without reflection. fromJson matches keys against a prebuilt options table, sends
 * each value to an adapter chosen by the field's type and nullability, and builds the record only
 * after the whole object has been read. toJson writes the same ten keys in the same order. The
 * adapters are created once from the Moshi instance passed to the constructor and are shared by
 * both directions.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RechargeRecordsJsonAdapter(moshi: Moshi) : JsonAdapter<RechargeRecords>() {

    /**
     * The position of each name here is the index that selectName returns, so the numbered cases
     * in fromJson must follow this exact order. Several keys map to properties with other names,
     * for example fuel_card_order_uuid to uuid and fuel_card_number to cardNo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "employee_uuid",
            "fuel_card_order_uuid",
            "supplier_type_name",
            "fuel_card_number",
            "e_card_order_refuel_uuid",
            "amount",
            "reward_amount",
            "status_name",
            "complete_time",
            "e_card"
    )

    /**
     * Used for the four required strings (employee_uuid, fuel_card_order_uuid, fuel_card_number,
     * status_name); the name argument only labels the adapter and is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "employeeUuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "supplierName")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType, emptySet(), "amount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
            Date::class.java, emptySet(), "completeTime")

    private val nullableECardAdapter: JsonAdapter<ECard?> = moshi.adapter(
            ECard::class.java, emptySet(), "eCard")

    override fun toString(): String = "GeneratedJsonAdapter(RechargeRecords)"

    /**
     * Each local starts as null, so a key that never appears stays null. If a key appears twice,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): RechargeRecords {
        var employeeUuid: String? = null
        var fuelCardOrderUuid: String? = null
        var supplierTypeName: String? = null
        var fuelCardNumber: String? = null
        var eCardOrderRefuelUuid: String? = null
        var amount: Int? = null
        var rewardAmount: Int? = null
        var statusName: String? = null
        var completeTime: Date? = null
        var eCard: ECard? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"employee_uuid":"a","extra":1}, "employee_uuid" matches index 0 and "extra"
            // returns -1.
            when (reader.selectName(options)) {
                // A required field whose JSON value is an explicit null fails at this point,
                // before the rest of the object is read.
                0 -> employeeUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "employeeUuid", "employee_uuid", reader)
                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed and
                    // dropped so that later keys still parse.
                    reader.skipName()
                    reader.skipValue()
                }
                1 -> fuelCardOrderUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "uuid", "fuel_card_order_uuid", reader)
                // Nullable fields accept either an explicit null or a missing key, and both leave
                // null.
                2 -> supplierTypeName = nullableStringAdapter.fromJson(reader)
                3 -> fuelCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardNo", "fuel_card_number", reader)
                4 -> eCardOrderRefuelUuid = nullableStringAdapter.fromJson(reader)
                5 -> amount = nullableIntAdapter.fromJson(reader)
                6 -> rewardAmount = nullableIntAdapter.fromJson(reader)
                7 -> statusName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statusName", "status_name", reader)
                8 -> completeTime = nullableDateAdapter.fromJson(reader)
                9 -> eCard = nullableECardAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that is missing entirely is reported only here, after endObject. A
        // payload that has only the four required keys still builds a record, with the other six
        // fields set to null.
        return RechargeRecords(
                employeeUuid = employeeUuid ?: throw Util.missingProperty(
                        "employeeUuid", "employee_uuid", reader),
                uuid = fuelCardOrderUuid ?: throw Util.missingProperty("uuid",
                        "fuel_card_order_uuid", reader),
                supplierName = supplierTypeName,
                cardNo = fuelCardNumber ?: throw Util.missingProperty("cardNo",
                        "fuel_card_number", reader),
                orderUuid = eCardOrderRefuelUuid,
                amount = amount,
                rewardAmount = rewardAmount,
                statusName = statusName ?: throw Util.missingProperty("statusName",
                        "status_name", reader),
                completeTime = completeTime,
                eCard = eCard
        )
    }

    /**
     * Writes all ten keys in options order. Only the four required properties use the non-null
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: RechargeRecords?) {
        // A null record is not allowed at this level, so callers that need null output must wrap
        // the adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employee_uuid")
        stringAdapter.toJson(writer, value.employeeUuid)
        writer.name("fuel_card_order_uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("supplier_type_name")
        nullableStringAdapter.toJson(writer, value.supplierName)
        writer.name("fuel_card_number")
        stringAdapter.toJson(writer, value.cardNo)
        writer.name("e_card_order_refuel_uuid")
        nullableStringAdapter.toJson(writer, value.orderUuid)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("reward_amount")
        nullableIntAdapter.toJson(writer, value.rewardAmount)
        writer.name("status_name")
        stringAdapter.toJson(writer, value.statusName)
        writer.name("complete_time")
        nullableDateAdapter.toJson(writer, value.completeTime)
        writer.name("e_card")
        nullableECardAdapter.toJson(writer, value.eCard)
        writer.endObject()
    }
}
