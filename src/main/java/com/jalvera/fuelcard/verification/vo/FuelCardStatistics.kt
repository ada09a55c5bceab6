/*
 * Holds refuel totals for one card, read from JSON through the Moshi annotations, and derives two
 * display values: an icon resource chosen by supplier key, and the total amount divided by 100 as
 * text.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.jalvera.fuelcard.verification.R
import java.text.DecimalFormat

@JsonClass(generateAdapter = true)
data class FuelCardStatistics(
        @Json(name = "supplier_type_key")
        val supplierType: String,
        @Json(name = "supplier_type_name")
        val supplierName: String,
        @Json(name = "card_number")
        val no: String,
        @Json(name = "total_refuel_amount")
        val totalAmount: Long,
        @Json(name = "total_refuel_count")
        val totalCount: Int
) {

    val cardIconResId: Int
        get() {
            // The match is exact and case-sensitive; any other key, such as "Sinopec", falls back
            // to card2.
            val resId = when (supplierType) {
                "sinopec" -> {
                    R.drawable.sinopec
                }
                "cnpc" -> {
                    R.drawable.cnpc
                }
                else -> {
                    R.drawable.card2
                }
            }

            return resId
        }

    val totalAmountStr: String
        get() {
            // Example: 12345 becomes 123.45, and 1200 becomes 12.0, which formats as "12".
            val amount = totalAmount.toDouble() / 100
            // "#.##" keeps at most two decimals and drops trailing zeros; it rounds half-even, and
            // the decimal separator follows the default locale.
            val decimalFormat = DecimalFormat("#.##")
            val format = decimalFormat.format(amount)
            return format
        }
}
