/*
 * A name paired with an integer code, read from JSON.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Type(
    val name: String,
    val code: Int
)
