/*
 * Reads and writes PayAmount as a flat JSON object of eight integer fields. fromJson matches each
 * key against options by index, stores the value in a nullable local, and builds PayAmount only
 * after the object closes. At that point it throws for any key that never appeared. toJson emits
 * the keys in the same fixed order as options, so its output always has all eight.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayAmountJsonAdapter(moshi: Moshi) : JsonAdapter<PayAmount>() {
    /**
     * The position of each name here is the index that the when in fromJson switches on, so
     * reordering these names without changing the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "amount",
        "base_amount",
        "oil_base_price",
        "oil_discount_price",
        "oil_price",
        "oil_type",
        "oil_volume",
        "pay_amount"
    )

    /**
     * One adapter serves all eight fields because each of them is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    override fun toString(): String = "GeneratedJsonAdapter(PayAmount)"

    override fun fromJson(reader: JsonReader): PayAmount {
        var amount: Int? = null
        var baseAmount: Int? = null
        var oilBasePrice: Int? = null
        var oilDiscountPrice: Int? = null
        var oilPrice: Int? = null
        var oilType: Int? = null
        var oilVolume: Int? = null
        var payAmount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"amount":100,"note":"x"} gives index 0 for amount and -1 for note, and
            // note's name and value are skipped; if a key is given twice, its last value is kept.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null throws at once, and the error names both the Kotlin property and the
                // JSON key, rather than leaving the local unset.
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> baseAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("baseAmount", "base_amount", reader)

                2 -> oilBasePrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oilBasePrice", "oil_base_price", reader)

                3 -> oilDiscountPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oilDiscountPrice", "oil_discount_price", reader)

                4 -> oilPrice = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oilPrice", "oil_price", reader)

                5 -> oilType = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oilType", "oil_type", reader)

                6 -> oilVolume = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oilVolume", "oil_volume", reader)

                7 -> payAmount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("payAmount", "pay_amount", reader)
            }
        }
        reader.endObject()

        // The required keys are checked only after the whole object has been consumed. An object
        // without oil_type reads every other key first, then fails with missingProperty naming
        // oilType and oil_type.
        return PayAmount(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            baseAmount = baseAmount ?: throw Util.missingProperty("baseAmount", "base_amount", reader),
            oilBasePrice = oilBasePrice ?: throw Util.missingProperty("oilBasePrice", "oil_base_price", reader),
            oilDiscountPrice = oilDiscountPrice ?: throw Util.missingProperty("oilDiscountPrice", "oil_discount_price", reader),
            oilPrice = oilPrice ?: throw Util.missingProperty("oilPrice", "oil_price", reader),
            oilType = oilType ?: throw Util.missingProperty("oilType", "oil_type", reader),
            oilVolume = oilVolume ?: throw Util.missingProperty("oilVolume", "oil_volume", reader),
            payAmount = payAmount ?: throw Util.missingProperty("payAmount", "pay_amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayAmount?) {
        // Null values are expected to be handled by Moshi's nullSafe wrapper before this point, so
        // a bare null is rejected here.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("base_amount")
        intAdapter.toJson(writer, value.baseAmount)
        writer.name("oil_base_price")
        intAdapter.toJson(writer, value.oilBasePrice)
        writer.name("oil_discount_price")
        intAdapter.toJson(writer, value.oilDiscountPrice)
        writer.name("oil_price")
        intAdapter.toJson(writer, value.oilPrice)
        writer.name("oil_type")
        intAdapter.toJson(writer, value.oilType)
        writer.name("oil_volume")
        intAdapter.toJson(writer, value.oilVolume)
        writer.name("pay_amount")
        intAdapter.toJson(writer, value.payAmount)
        writer.endObject()
    }
}
