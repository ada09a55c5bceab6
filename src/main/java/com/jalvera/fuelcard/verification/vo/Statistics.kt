/*
 * Holds refuel statistics for one gas station, read from JSON by Moshi using the snake_case names
 * in the @Json annotations. Money fields are in fen and volumes in millilitres. The class-body
 * values turn them into display text in 笔, 元 and 升 once, when the object is constructed.
 */
package com.jalvera.fuelcard.verification.vo

import app.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DecimalFormat
import java.util.Date

/**
 * Amounts are divided by 100 and shown with "#.##", so 12345 becomes "123.45元" and 100 becomes
 * "1元" because trailing zeros are dropped. Volumes are divided by 1000 with "#.###", so 35500
 * becomes "35.5升". The decimal separator follows the default locale. totalRefuelCountStr adds the
 * refunded count to the total, so totals of 10 and 2 give "12笔". showTime is true only when both
 * pay-time bounds are present, and otherwise timeStr is empty.
 */
@JsonClass(generateAdapter = true)
data class Statistics(
        /**
         * 加油时间区间--开始
         */
        @Json(name = "from_pay_time")
        val fromPayTime: Date?,
        /**
         * 加油站名
         */
        @Json(name = "gas_station_name")
        val gasStationName: String,
        /**
         * 已退款的加油的总金额，单位：分
         */
        @Json(name = "refunded_refuel_amount")
        val refundedRefuelAmount: Int,
        /**
         * 已退款的加油的笔数
         */
        @Json(name = "refunded_refuel_count")
        val refundedRefuelCount: Int,
        /**
         * 已退款的加油的总油量，单位：毫升
         */
        @Json(name = "refunded_refuel_oil_volume")
        val refundedRefuelOilVolume: Int,
        /**
         * 加油成功(实付)的总金额，单位：分
         */
        @Json(name = "succeed_refuel_amount")
        val succeedRefuelAmount: Int,
        /**
         * 加油成功(实付)的笔数
         */
        @Json(name = "succeed_refuel_count")
        val succeedRefuelCount: Int,
        /**
         * 加油成功(实付)的总油量，单位：毫升
         */
        @Json(name = "succeed_refuel_oil_volume")
        val succeedRefuelOilVolume: Int,
        /**
         * 加油时间区间--结束
         */
        @Json(name = "to_pay_time")
        val toPayTime: Date?,
        /**
         * 加油的订单总金额，单位：分
         */
        @Json(name = "total_refuel_amount")
        val totalRefuelAmount: Int,
        /**
         * 加油的订单总笔数
         */
        @Json(name = "total_refuel_count")
        val totalRefuelCount: Int,
        /**
         * 加油的总油量，单位：毫升
         */
        @Json(name = "total_refuel_oil_volume")
        val totalRefuelOilVolume: Int,
        /**
         * 加油订单明细
         */
        @Json(name = "refuels")
        val refuels: List<Order>?
) {
    /**
     * 总笔数
     */
    val totalRefuelCountStr = "${totalRefuelCount + refundedRefuelCount}笔"

    /**
     * 已完成笔数
     */
    val succeedRefuelCountStr = "${succeedRefuelCount}笔"

    /**
     * 已退款笔数
     */
    val refundedRefuelCountStr = "${refundedRefuelCount}笔"

    /**
     * 已付金额
     */
    val succeedRefuelAmountStr = "${DecimalFormat("#.##").format(succeedRefuelAmount / 100.toDouble())}元"

    /**
     * 已退金额
     */
    val refundedRefuelAmountStr = "${DecimalFormat("#.##").format(refundedRefuelAmount / 100.toDouble())}元"

    /**
     * 已加油量
     */
    val succeedRefuelOilVolumeStr = "${DecimalFormat("#.###").format(succeedRefuelOilVolume / 1000.toDouble())}升"

    /**
     * 已退油量
     */
    val refundedRefuelOilVolumeStr = "${DecimalFormat("#.###").format(refundedRefuelOilVolume / 1000.toDouble())}升"

    /**
     * 是否显示日期
     */
    val showTime = fromPayTime != null && toPayTime != null

    /**
     * 日期字符串
     */
    val timeStr: String = if (fromPayTime != null && toPayTime != null)
        "${DateUtils.formatDateTime(fromPayTime)} ～ ${DateUtils.formatDateTime(toPayTime)}"
    else
        ""
}
