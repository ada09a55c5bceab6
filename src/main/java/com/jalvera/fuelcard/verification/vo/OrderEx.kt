/*
 * Pairs an Order with its page number and a header-row flag.
 */
package com.jalvera.fuelcard.verification.vo

data class OrderEx(
    val order: Order,
    val page: Int,
    val isHeader: Boolean
)
