/*
 * Models an error body made of a general message and per-field message lists, which msg reduces to
 * one display string.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Errors(
    val message: String?,
    val errors: Map<String, List<String>>?
) {
    // First field error if any, otherwise the general message
    val msg
        get() = when {
            !errors.isNullOrEmpty() -> {
                // If every list is empty, this also falls back to message.
                errors.values.flatten().takeIf { it.isNotEmpty() }?.first() ?: message
            }
            else -> {
                message
            }
        } ?: "未知错误"
}
