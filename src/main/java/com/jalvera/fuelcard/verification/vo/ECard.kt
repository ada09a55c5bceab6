/*
 * Describes an e-card decoded from JSON and passed between Android components as a Parcelable.
 * Only uuid is required.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import java.text.DecimalFormat

@JsonClass(generateAdapter = true)
@Parcelize
data class ECard(
        @Json(name = "e_card_uuid") val uuid: String,
        @Json(name = "driver_name") val driverName: String?,
        @Json(name = "driver_phone") val driverPhone: String?,
        @Json(name = "balance_cash") val balance: Int?
) : Parcelable {
    /**
     * This divides by 100 and drops trailing zeros: 12345 gives "123.45", 1200 gives "12", and
     * null gives "". The decimal separator follows the default locale.
     */
    val balanceStr: String get() {
        return if (balance != null) {
            val v = balance / 100.0
            DecimalFormat("#.##").format(v)
        } else ""
    }
}
