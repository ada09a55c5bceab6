/*
 * Converts between JSON objects with snake_case keys and RefundOrder values through Moshi. Each
 * field's value is read or written by a delegate adapter that the supplied Moshi instance provides
 * for its type. fromJson matches keys by their position in the options table and buffers them in
 * locals. It builds the RefundOrder only after the object is closed, so the two uuid fields can be
 * checked for presence. toJson writes all thirteen keys in one fixed order.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RefundOrderJsonAdapter(moshi: Moshi) : JsonAdapter<RefundOrder>() {
    /**
     * The index of each name here is the number matched by the `when` in fromJson. If names are
     * reordered or inserted without renumbering those branches, values land in the wrong
     * properties. For example, "amount" is index 3 and feeds the amount property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refund_uuid", "refuel_uuid", "type_name", "amount", "reason", "description", "remark", "audit_reason", "audit_description", "status_name", "create_time", "refund_time", "can_audit")

    /**
     * Used only for the two uuid fields, whose null results are turned into errors by the callers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "refundUuid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "typeName")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null can come back as null instead of
     * needing a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "amount")

    /**
     * The JSON form of dates depends entirely on the Date adapter registered in the Moshi instance
     * passed to the constructor.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, kotlin.collections.emptySet(), "createTime")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "canAudit")

    override fun toString(): String = "GeneratedJsonAdapter(RefundOrder)"
    /**
     * A key that appears twice keeps its last value. For example,
     * {"refund_uuid":"a","refuel_uuid":"b","foo":1} yields "a" and "b", skips foo, and leaves
     * every other property null.
     */
    override fun fromJson(reader: JsonReader): RefundOrder {
        reader.beginObject()
        var refundUuid: String? = null
        var refuelUuid: String? = null
        var typeName: String? = null
        var amount: Int? = null
        var reason: String? = null
        var description: String? = null
        var remark: String? = null
        var auditReason: String? = null
        var auditDescription: String? = null
        var statusName: String? = null
        var createTime: Date? = null
        var refundTime: Date? = null
        var canAudit: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a uuid fails right here. An absent uuid is only
                // detected after the loop.
                0 -> refundUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundUuid", "refund_uuid", reader)
                1 -> refuelUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refuelUuid", "refuel_uuid", reader)
                2 -> typeName = nullableStringAdapter.fromJson(reader)
                3 -> amount = nullableIntAdapter.fromJson(reader)
                4 -> reason = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> remark = nullableStringAdapter.fromJson(reader)
                7 -> auditReason = nullableStringAdapter.fromJson(reader)
                8 -> auditDescription = nullableStringAdapter.fromJson(reader)
                9 -> statusName = nullableStringAdapter.fromJson(reader)
                10 -> createTime = nullableDateAdapter.fromJson(reader)
                11 -> refundTime = nullableDateAdapter.fromJson(reader)
                12 -> canAudit = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Both skips are needed so the reader moves past the whole unknown name/value
                    // pair before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is consumed completely before the required fields are checked.
        reader.endObject()
        // For example, {"refuel_uuid":"b"} reaches here with refundUuid still null and throws a
        // missing-property error for refund_uuid.
        return RefundOrder(
                refundUuid = refundUuid ?: throw Util.missingProperty("refundUuid", "refund_uuid", reader),
                refuelUuid = refuelUuid ?: throw Util.missingProperty("refuelUuid", "refuel_uuid", reader),
                typeName = typeName,
                amount = amount,
                reason = reason,
                description = description,
                remark = remark,
                auditReason = auditReason,
                auditDescription = auditDescription,
                statusName = statusName,
                createTime = createTime,
                refundTime = refundTime,
                canAudit = canAudit
        )
    }

    /**
     * A null RefundOrder is rejected rather than written as JSON null, so callers must use
     * nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: RefundOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties are passed to their adapters as null. Whether those keys then appear
        // as null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("refund_uuid")
        stringAdapter.toJson(writer, value.refundUuid)
        writer.name("refuel_uuid")
        stringAdapter.toJson(writer, value.refuelUuid)
        writer.name("type_name")
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("audit_reason")
        nullableStringAdapter.toJson(writer, value.auditReason)
        writer.name("audit_description")
        nullableStringAdapter.toJson(writer, value.auditDescription)
        writer.name("status_name")
        nullableStringAdapter.toJson(writer, value.statusName)
        writer.name("create_time")
        nullableDateAdapter.toJson(writer, value.createTime)
        writer.name("refund_time")
        nullableDateAdapter.toJson(writer, value.refundTime)
        writer.name("can_audit")
        nullableBooleanAdapter.toJson(writer, value.canAudit)
        writer.endObject()
    }
}
