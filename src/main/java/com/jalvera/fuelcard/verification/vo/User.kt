/*
 * Employee record. The JSON key employee_uuid maps to uuid.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class User(
    @Json(name = "employee_uuid")
    val uuid: String,
    val name: String,
    val phone: String
)
