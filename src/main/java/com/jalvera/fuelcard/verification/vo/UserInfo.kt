/*
 * Pairs a token string with the User it belongs to.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class UserInfo(
    val token: String,
    val user: User
)
