package com.jalvera.fuelcard.verification.vo

import java.util.Date

/**
 * Holds optional time range, status and card number criteria, each defaulting to null.
 */
data class FilterCondition(
    val startTime: Date? = null,
    val endTime: Date? = null,
    val status: OrderStatus? = null,
    val cardNo: String? = null
) {

}
