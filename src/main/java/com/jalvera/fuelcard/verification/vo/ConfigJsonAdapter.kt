/*
 * Converts Config to and from JSON with Moshi's streaming reader and writer. The constructor
 * fetches delegate adapters from the given Moshi once, and every call reuses them. fromJson
 * matches each name by index against options and keeps each value in a nullable local. It builds
 * Config only after the object closes, and throws if any key is absent or null. toJson writes the
 * seven keys back in the same fixed order.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Config>() {
    /**
     * The order of these names must match the indexes in fromJson's when branches. selectName
     * returns 0 for the first name, 6 for the last and -1 for any other, so reordering only one
     * side would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "e_card_order_refuel_statuses",
            "e_card_order_refuel_refund_reject_reasons",
            "service_hotline",
            "service_agreement_url",
            "privacy_policy_url",
            "driver_invite_url",
            "e_card_order_request_interval")

    /**
     * Element decoding is left to whatever adapter Moshi resolves for OrderStatus. The last
     * argument names the property if Moshi cannot build that adapter.
     */
    private val listOfOrderStatusAdapter: JsonAdapter<List<OrderStatus>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderStatus::class.java),
                    emptySet(), "orderStatusList")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "reasons")

    /**
     * All four string fields share this one adapter, so the property name passed here is only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "customerServicePhone")

    /**
     * This asks for the primitive int class because the Config field is a non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "eCardOrderRequestInterval")

    /**
     * A null local after the loop means the key never appeared. If a key repeats, the last value
     * wins: two service_hotline entries "1" then "2" leave customerServicePhone as "2".
     */
    override fun fromJson(reader: JsonReader): Config {
        var orderStatusList: List<OrderStatus>? = null
        var reasons: List<String>? = null
        var customerServicePhone: String? = null
        var serviceAgreementUrl: String? = null
        var privacyPolicyUrl: String? = null
        var driverInviteUrl: String? = null
        var eCardOrderRequestInterval: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null throws unexpectedNull at once. An absent
                // key is only caught later by missingProperty.
                0 -> orderStatusList = listOfOrderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatusList",
                        "e_card_order_refuel_statuses", reader)
                1 -> reasons = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasons",
                        "e_card_order_refuel_refund_reject_reasons", reader)
                2 -> customerServicePhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerServicePhone",
                        "service_hotline", reader)
                3 -> serviceAgreementUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceAgreementUrl",
                        "service_agreement_url", reader)
                4 -> privacyPolicyUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyPolicyUrl",
                        "privacy_policy_url", reader)
                5 -> driverInviteUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverInviteUrl",
                        "driver_invite_url", reader)
                6 -> eCardOrderRequestInterval = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eCardOrderRequestInterval",
                        "e_card_order_request_interval", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested arrays or objects, so
                    // extra keys from the server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before Config is built, so the reader stays positioned just
        // past it for the caller.
        reader.endObject()
        // Missing keys are checked in argument order. If several are absent, the error names
        // orderStatusList first.
        return Config(
                orderStatusList = orderStatusList ?: throw Util.missingProperty("orderStatusList",
                        "e_card_order_refuel_statuses", reader),
                reasons = reasons ?: throw Util.missingProperty("reasons",
                        "e_card_order_refuel_refund_reject_reasons", reader),
                customerServicePhone = customerServicePhone ?: throw Util.missingProperty(
                        "customerServicePhone", "service_hotline", reader),
                serviceAgreementUrl = serviceAgreementUrl ?: throw Util.missingProperty("serviceAgreementUrl",
                        "service_agreement_url", reader),
                privacyPolicyUrl = privacyPolicyUrl ?: throw Util.missingProperty("privacyPolicyUrl",
                        "privacy_policy_url", reader),
                driverInviteUrl = driverInviteUrl ?: throw Util.missingProperty("driverInviteUrl",
                        "driver_invite_url", reader),
                eCardOrderRequestInterval = eCardOrderRequestInterval ?: throw Util.missingProperty(
                        "eCardOrderRequestInterval", "e_card_order_request_interval", reader)
        )
    }

    /**
     * This throws instead of writing a JSON null, so callers that need null support must use the
     * nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: Config?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options.
        writer.beginObject()
        writer.name("e_card_order_refuel_statuses")
        listOfOrderStatusAdapter.toJson(writer, value.orderStatusList)
        writer.name("e_card_order_refuel_refund_reject_reasons")
        listOfStringAdapter.toJson(writer, value.reasons)
        writer.name("service_hotline")
        stringAdapter.toJson(writer, value.customerServicePhone)
        writer.name("service_agreement_url")
        stringAdapter.toJson(writer, value.serviceAgreementUrl)
        writer.name("privacy_policy_url")
        stringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("driver_invite_url")
        stringAdapter.toJson(writer, value.driverInviteUrl)
        writer.name("e_card_order_request_interval")
        intAdapter.toJson(writer, value.eCardOrderRequestInterval)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Config)"
    }
}
