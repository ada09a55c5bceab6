/*
 * Holds one fuel nozzle's number, optional dispenser, fuel type code and names. Moshi maps it by
 * JSON key, and Parcelize lets it be passed in an Android Parcel.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OilGun(
    @Json(name = "oil_gun_no")
    val oilGunNo: Int,
    /**
     * null, 不指定
     * */
    @Json(name = "fuel_dispenser_no")
    val fuelDispenserNo: Int?,
    @Json(name = "oil_type")
    val oilType: Int,
    @Json(name = "oil_type_name")
    val oilTypeName: String,
    @Json(name = "oil_type_group_name")
    val oilTypeGroupName: String?
): Parcelable {
    fun getOilGunTypeGroupStr(): String{
        // Example: oilGunNo 3 and oilTypeName "92#" give "3号枪  92#".
        return "$oilGunNo" + "号枪  $oilTypeName"
    }
}
