/*
 * Converts FuelCard values to and from JSON objects with Moshi, pairing each snake_case key with
 * one constructor argument. fromJson reads keys in any order into local nullable variables,
 * picking the branch by the key's index in options. It then checks the required fields once the
 * object is closed. toJson writes all ten keys in one fixed order. The delegate adapters are
 * looked up once from the Moshi instance at construction and reused on every call. Seven fields
 * must be present and non-null, while last_sync_time, refuel_count_today and can_use may be
 * missing or null.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class FuelCardJsonAdapter(moshi: Moshi) : JsonAdapter<FuelCard>() {
    /**
     * The position of each key here is the index selectName returns, so card_number is 0 and
     * can_use is 9; reordering this list without renumbering the when branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card_number", "supplier_type_key", "supplier_type_name", "balance", "earmark_balance", "reward_balance", "reward_earmark_balance", "last_sync_time", "refuel_count_today", "can_use")

    /**
     * One String adapter serves card number, supplier key and supplier name; the third argument
     * only names the property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "no")

    /**
     * Int::class.java is the primitive int type, so this adapter rejects a JSON null; it is shared
     * by the four balance fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must have one
     * registered, or this lookup fails when the adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "lastSyncTime")

    /**
     * javaObjectType gives the boxed Integer, whose adapter accepts a JSON null, unlike
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "refuelCountToday")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUse")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FuelCard)"
    }

    /**
     * A JSON null for a required key throws at once through unexpectedNull; an absent required key
     * throws only after the whole object is read. If a key repeats, the later value wins. For
     * example, {"card_number":"A1","balance":null} fails on balance before any missing key is
     * reported.
     */
    override fun fromJson(reader: JsonReader): FuelCard {
        // Null here means "not seen yet"; for the three optional fields it also stands for an
        // explicit JSON null, and the two cases cannot be told apart.
        var no: String? = null
        var supplierType: String? = null
        var supplierName: String? = null
        var balance: Int? = null
        var earmarkBalance: Int? = null
        var rewardBalance: Int? = null
        var rewardEarmarkBalance: Int? = null
        var lastSyncTime: Date? = null
        var refuelCountToday: Int? = null
        var canUse: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    no = stringAdapter.fromJson(reader)
                    if (no == null) {
                        throw Util.unexpectedNull("no", "card_number", reader)
                    }
                }
                1 -> {
                    supplierType = stringAdapter.fromJson(reader)
                    if (supplierType == null) {
                        throw Util.unexpectedNull("supplierType",
                                "supplier_type_key", reader)
                    }
                }
                2 -> {
                    supplierName = stringAdapter.fromJson(reader)
                    if (supplierName == null) {
                        throw Util.unexpectedNull("supplierName",
                                "supplier_type_name", reader)
                    }
                }
                3 -> {
                    balance = intAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }
                4 -> {
                    earmarkBalance = intAdapter.fromJson(reader)
                    if (earmarkBalance == null) {
                        throw Util.unexpectedNull("earmarkBalance",
                                "earmark_balance", reader)
                    }
                }
                5 -> {
                    rewardBalance = intAdapter.fromJson(reader)
                    if (rewardBalance == null) {
                        throw Util.unexpectedNull("rewardBalance",
                                "reward_balance", reader)
                    }
                }
                6 -> {
                    rewardEarmarkBalance = intAdapter.fromJson(reader)
                    if (rewardEarmarkBalance == null) {
                        throw Util.unexpectedNull("rewardEarmarkBalance",
                                "reward_earmark_balance", reader)
                    }
                }
                7 -> {
                    lastSyncTime = nullableDateAdapter.fromJson(reader)
                }
                8 -> {
                    refuelCountToday = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    canUse = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unmatched key gives -1; both the name and its whole value, nested or not,
                    // are skipped so the loop stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run in declaration order, so when several keys are missing only the first,
        // card_number, is reported.
        if (no == null) {
            throw Util.missingProperty("no", "card_number", reader)
        }
        if (supplierType == null) {
            throw Util.missingProperty("supplierType", "supplier_type_key", reader)
        }
        if (supplierName == null) {
            throw Util.missingProperty("supplierName", "supplier_type_name", reader)
        }
        if (balance == null) {
            throw Util.missingProperty("balance", "balance", reader)
        }
        if (earmarkBalance == null) {
            throw Util.missingProperty("earmarkBalance", "earmark_balance", reader)
        }
        if (rewardBalance == null) {
            throw Util.missingProperty("rewardBalance", "reward_balance", reader)
        }
        if (rewardEarmarkBalance == null) {
            throw Util.missingProperty("rewardEarmarkBalance",
                    "reward_earmark_balance", reader)
        }
        // Each checked field is non-null here because the checks above throw otherwise, so the !!
        // calls cannot fail; arguments follow FuelCard's constructor positions.
        return FuelCard(no, supplierType, supplierName, balance!!, earmarkBalance!!, rewardBalance!!, rewardEarmarkBalance!!, lastSyncTime, refuelCountToday, canUse)
    }

    override fun toJson(writer: JsonWriter, value: FuelCard?) {
        // A null FuelCard is rejected; callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten names are written in this fixed order. Whether a null optional field appears as
        // a null value or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("card_number")
        stringAdapter.toJson(writer, value.no)
        writer.name("supplier_type_key")
        stringAdapter.toJson(writer, value.supplierType)
        writer.name("supplier_type_name")
        stringAdapter.toJson(writer, value.supplierName)
        writer.name("balance")
        intAdapter.toJson(writer, value.balance)
        writer.name("earmark_balance")
        intAdapter.toJson(writer, value.earmarkBalance)
        writer.name("reward_balance")
        intAdapter.toJson(writer, value.rewardBalance)
        writer.name("reward_earmark_balance")
        intAdapter.toJson(writer, value.rewardEarmarkBalance)
        writer.name("last_sync_time")
        nullableDateAdapter.toJson(writer, value.lastSyncTime)
        writer.name("refuel_count_today")
        nullableIntAdapter.toJson(writer, value.refuelCountToday)
        writer.name("can_use")
        nullableBooleanAdapter.toJson(writer, value.canUse)
        writer.endObject()
    }
}
