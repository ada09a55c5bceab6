/*
 * Holds a refuel channel token and an image as Base64 text, read by Moshi from snake_case JSON
 * names.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelToken(
    @Json(name = "refuel_channel_token") val refuelChannelToken: String,
    @Json(name = "channel_token_base64_image") val channelTokenBase64Image: String
)
