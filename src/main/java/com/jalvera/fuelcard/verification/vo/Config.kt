/*
 * Holds configuration values decoded from JSON. Each property is bound to a snake_case key by
 * @Json, and all seven are non-null, so the matching adapter requires every key.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "e_card_order_refuel_statuses") val orderStatusList: List<OrderStatus>,
    @Json(name = "e_card_order_refuel_refund_reject_reasons") val reasons: List<String>,
    @Json(name = "service_hotline") val customerServicePhone: String,
    @Json(name = "service_agreement_url") val serviceAgreementUrl: String,
    @Json(name = "privacy_policy_url") val privacyPolicyUrl: String,
    @Json(name = "driver_invite_url") val driverInviteUrl: String,
    @Json(name = "e_card_order_request_interval") val eCardOrderRequestInterval: Int
)
