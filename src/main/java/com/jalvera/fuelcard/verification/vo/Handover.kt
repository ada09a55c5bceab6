/*
 * Holds one handover record for a gas station, read from JSON by the key names given in @Json and
 * passed between Android components as a Parcelable. Computed properties turn the nullable numeric
 * and date fields into display strings, and each gives an empty string when its source is null.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * because Parcel data carries no field names.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DecimalFormat
import java.util.Date

@JsonClass(generateAdapter = true)
data class Handover(
    @Json(name = "e_card_refuel_amount")
    val eCardRefuelAmount: Int?,
    @Json(name = "e_card_refuel_oil_volume")
    val eCardRefuelOilVolume: Int?,
    @Json(name = "e_card_refuel_count")
    val eCardRefuelCount: Int?,

    @Json(name = "employee_name")
    val employeeName: String?,
    @Json(name = "employee_uuid")
    val employeeUuid: String?,

    @Json(name = "from_time")
    val fromTime: Date?,
    @Json(name = "gas_station_name")
    val gasStationName: String,
    @Json(name = "gas_station_uuid")
    val gasStationUuid: String,

    @Json(name = "handover_uuid")
    val handoverUuid: String?,
    @Json(name = "remark")
    val remark: String?,
    @Json(name = "to_time")
    val toTime: Date?,
    @Json(name = "can_handover")
    val canHandover: Boolean?
): Parcelable {
    /**
     * Divides the stored integer by 100 and keeps at most two decimals with no trailing zeros, so
     * 12345 becomes ¥123.45 and 12300 becomes ¥123.
     */
    val amountStr: String
        get() = (eCardRefuelAmount?.let {
            "¥" + DecimalFormat("#.##").format((it / 100.0))
        } ?: "")

    val countStr: String
        get() = (eCardRefuelCount?.toString() ?: "")

    val endTimeStr: String
        get() = (toTime?.let {DateUtils.formatDateTimeWithSeconds(it)} ?: "")

    val starTimeStr: String
        get() = (fromTime?.let {DateUtils.formatDateTimeWithSeconds(it)} ?: "")

    /**
     * Divides by 1000 and keeps up to three decimals with no unit sign, so 1500 becomes 1.5.
     */
    val volumeStr: String
        get() = (eCardRefuelOilVolume?.let{DecimalFormat("#.###").format(it/1000.0)} ?: "")


    // region Parcelable
    override fun describeContents(): Int = 0

    /**
     * Each nullable Int or Boolean is written as a presence flag, 1 or 0, followed by its value
     * only when it is present. createFromParcel checks that flag before it reads a value, so
     * dropping a flag would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        eCardRefuelAmount?.let{parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
        eCardRefuelOilVolume?.let{parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
        eCardRefuelCount?.let{parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
        parcel.writeString(employeeName)
        parcel.writeString(employeeUuid)
        parcel.writeSerializable(fromTime)
        parcel.writeString(gasStationName)
        parcel.writeString(gasStationUuid)
        parcel.writeString(handoverUuid)
        parcel.writeString(remark)
        parcel.writeSerializable(toTime)
        canHandover?.let{parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)} ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<Handover> {
        override fun createFromParcel(parcel: Parcel): Handover {
            // Arguments are read in the constructor's positional order to match writeToParcel. The
            // station name and uuid are asserted non-null with !!, so a parcel that holds null
            // there throws.
            return Handover(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null)
        }

        override fun newArray(size: Int): Array<Handover?> {
            return arrayOfNulls(size)
        }
    }
    // endregion
}
