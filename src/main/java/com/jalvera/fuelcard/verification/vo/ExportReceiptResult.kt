package com.jalvera.fuelcard.verification.vo

/**
 * Pairs a success flag with the exported orders, which may be null.
 */
data class ExportReceiptResult(
    val isSuccess: Boolean,
    val order: List<Order>?
)
