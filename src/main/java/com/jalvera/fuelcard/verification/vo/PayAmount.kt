/*
 * Carries eight integer values of a payment, covering amounts, prices, type and volume, each bound
 * to its snake_case JSON key; none of them is nullable, so the adapter requires every key.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayAmount(
    @Json(name = "amount") val amount: Int,
    @Json(name = "base_amount") val baseAmount: Int,
    @Json(name = "oil_base_price") val oilBasePrice: Int,
    @Json(name = "oil_discount_price") val oilDiscountPrice: Int,
    @Json(name = "oil_price") val oilPrice: Int,
    @Json(name = "oil_type") val oilType: Int,
    @Json(name = "oil_volume") val oilVolume: Int,
    @Json(name = "pay_amount") val payAmount: Int
)
