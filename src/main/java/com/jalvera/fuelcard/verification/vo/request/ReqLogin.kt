/*
 * Holds a nullable account and password pair, serialized under JSON keys of the same names.
 */
package com.jalvera.fuelcard.verification.vo.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReqLogin(@Json(name = "account") var account: String?, @Json(name = "password") var password: String?)
