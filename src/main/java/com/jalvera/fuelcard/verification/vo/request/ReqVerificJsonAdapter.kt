/*
 * Converts ReqVerific to and from a JSON object with three required integer keys: oil_type, amount
 * and oil_gun_no. fromJson always calls the all-Int constructor, so the amount in JSON must
 * already be in cents; the Double constructor's yuan-to-cent rounding is never applied here.
 * toJson writes the three keys in a fixed order.
 */
package com.jalvera.fuelcard.verification.vo.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReqVerificJsonAdapter(moshi: Moshi) : JsonAdapter<ReqVerific>() {
    /**
     * Index order here (0 oil_type, 1 amount, 2 oil_gun_no) must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "oil_type",
        "amount",
        "oil_gun_no"
    )
    /**
     * One adapter serves all three Int fields; the trailing name only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "oilType"
    )

    override fun fromJson(reader: JsonReader): ReqVerific {
        var oilType: Int? = null
        var amount: Int? = null
        var oilGunNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Listing the -1 branch last makes no difference, since when compares distinct
            // constants; unknown keys are skipped with their values.
            when (reader.selectName(options)) {
                0 -> {
                    oilType = intAdapter.fromJson(reader)
                    // An explicit null fails at once with unexpectedNull; a duplicate key simply
                    // overwrites the earlier value.
                    if (oilType == null) {
                        throw Util.unexpectedNull("oilType", "oil_type", reader)
                    }
                }
                1 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }
                2 -> {
                    oilGunNo = intAdapter.fromJson(reader)
                    if (oilGunNo == null) {
                        throw Util.unexpectedNull("oilGunNo", "oil_gun_no", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"oil_type":1,"amount":1250,"oil_gun_no":3} gives ReqVerific(1, 1250, 3); if
        // amount is left out, missingProperty for amount is thrown only after the object is fully
        // read.
        return ReqVerific(
            oilType ?: throw Util.missingProperty("oilType", "oil_type", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            oilGunNo ?: throw Util.missingProperty("oilGunNo", "oil_gun_no", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReqVerific?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oil_type")
        intAdapter.toJson(writer, value.oilType)
        writer.name("amount")
        // amount is written as the stored cent value, unchanged; for example, 12.5 yuan passed to
        // the Double constructor becomes 1250 and is written as 1250.
        intAdapter.toJson(writer, value.amount)
        writer.name("oil_gun_no")
        intAdapter.toJson(writer, value.oilGunNo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReqVerific)"
}
