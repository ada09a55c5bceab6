/*
 * Holds one fuel card recharge order and formats it for display as a card label, a completion time
 * and an amount.
 */
package com.jalvera.fuelcard.verification.vo

import app.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DecimalFormat
import java.util.Date

@JsonClass(generateAdapter = true)
data class RechargeRecords(
    @Json(name = "employee_uuid") val employeeUuid: String,
    @Json(name = "fuel_card_order_uuid") val uuid: String,
    @Json(name = "supplier_type_name") val supplierName: String?,
    @Json(name = "fuel_card_number") val cardNo: String,
    @Json(name = "e_card_order_refuel_uuid") val orderUuid: String?,
    val amount: Int?,
    @Json(name = "reward_amount") val rewardAmount: Int?,
    @Json(name = "status_name") val statusName: String,
    @Json(name = "complete_time") val completeTime: Date?,
    @Json(name = "e_card") val eCard: ECard?
) {
    /**
     * Builds a placeholder with only the two ids. Every other field is empty or null, so
     * isCompleted() is false and getAmountStr() returns an empty string.
     */
    constructor(
        employeeUuid: String,
        uuid: String
    ) : this(
        employeeUuid, uuid, "", "", null,
        null, null, "", null, null
    )

    fun isCompleted() = completeTime != null

    fun getCardDesc(): String {
        // The last 4 characters of cardNo, or the whole of it when shorter.
        val cardEnding = cardNo.takeLast(4)
        // Example: supplier "X" and a card number ending in 5678 give "X (5678)".
        return supplierName + " (" + cardEnding + ")"
    }

    fun getCompleteTimeStr(): String {
        return if (completeTime != null) {
            DateUtils.formatShortDateTime(completeTime)
        } else {
            ""
        }
    }

    // amount is stored in cents
    fun getAmountStr(): String {
        return if (amount != null) {
            val df = DecimalFormat("#.##")
            // Example: 1250 becomes 12.5 and prints "12.5", while 1000 prints "10", because #.##
            // drops trailing zeros.
            val r = amount / 100.0
            df.format(r)
        } else ""
    }
}
