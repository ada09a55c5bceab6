/*
 * Holds one verification statistics record with an optional per-card breakdown, and formats its
 * totals as display strings.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DecimalFormat
import java.util.Date

/**
 * 核销统计
 */
@JsonClass(generateAdapter = true)
data class VerificStatistics(
        val time: Date,
        @Json(name = "total_refuel_amount") val totalVerificAmount: Long,
        @Json(name = "total_refuel_count") val totalVerificCount: Int,
        @Json(name = "abnormal_refuel_count") val abnormalCount: Int,
        //各油卡统计数量
        @Json(name = "fuel_cards") val fuelCardStatistics: List<FuelCardStatistics>?) {

    /**
     * The stored amount is divided by 100 and printed with at most two decimals and no trailing
     * zeros, using the default locale: 12350 gives 123.5 and 10000 gives 100.
     */
    fun getTotalVerificAmountStr(): String {
        val obbDouble = totalVerificAmount.toDouble() / 100
        val formatter = DecimalFormat("#.##")
        return formatter.format(obbDouble)
    }

    fun getTotalCountStr(): String {
        return totalVerificCount.toString()
    }

    fun getAbnormalCountStr(): String {
        return abnormalCount.toString()
    }
}
