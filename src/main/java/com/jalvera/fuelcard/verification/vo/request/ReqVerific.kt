package com.jalvera.fuelcard.verification.vo.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.roundToInt

/**
 * Field [amount] sent to the server is defined in cent, which is Int
 * @param oilType type of oil
 * @param amount the amount in cent
 * @param oilGunNo oil gun number
 * */
@JsonClass(generateAdapter = true)
data class ReqVerific(@Json(name = "oil_type") var oilType: Int, var amount: Int, @Json(name = "oil_gun_no") var oilGunNo: Int) {
    /** Takes [amount] in yuan and rounds it to cent. */
    constructor(oilType: Int, amount: Double, oilGunNo: Int) : this(oilType, (amount * 100).roundToInt(), oilGunNo)
}
