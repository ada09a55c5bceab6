/*
 * Describes one petrol station as the server sends it, with its optional guns and cards, and
 * passes it between Android components as a Parcelable. Moshi maps the snake_case JSON keys
 * through the @Json names. writeToParcel and Creator.createFromParcel must walk the fields in
 * exactly the same order, since a Parcel stores no field names.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class PetrolStation(
    @Json(name = "gas_station_uuid") val uuid: String,
    val name: String,
    @Json(name = "area_code") val areaCode: String?,
    @Json(name = "area_full_name") val areaFullName: String?,
    val address: String?,
    @Json(name = "full_address") val fullAddress: String?,
    val email: String?,

    @Json(name = "oil_guns") val oilGuns: List<OilGun>?,
    @Json(name = "fuel_cards") val fuelCards: List<FuelCard>?
) : Parcelable {

    /**
     * The seven strings are written first, uuid and name among them, so the reader's non-null
     * assertions on its first two reads hold for any station this constructor can build.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeString(name)
            writeString(areaCode)
            writeString(areaFullName)
            writeString(address)
            writeString(fullAddress)
            writeString(email)
            // 1 marks a present list, followed by its size and items; 0 marks null
            if (oilGuns != null) {
                writeInt(1)
                writeInt(oilGuns.size)
                // Each gun writes itself inline. The reader must consume them with the matching
                // creator, one per counted item.
                for (gun in oilGuns) gun.writeToParcel(parcel, 0)
            } else writeInt(0)
            if (fuelCards != null) {
                writeInt(1)
                writeInt(fuelCards.size)
                for (card in fuelCards) card.writeToParcel(parcel, 0)
            } else writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PetrolStation> {
        override fun createFromParcel(parcel: Parcel): PetrolStation {
            // Reads back in writeToParcel order. Swapping any two reads would shift every later
            // value onto the wrong field.
            return PetrolStation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // For example, a parcel holding 1, then 2, then two guns yields a list of size
                    // 2. A leading 0 yields null rather than an empty list.
                    var count = parcel.readInt()
                    val oilGuns = ArrayList<OilGun>(count)
                    while (count != 0) {
                        oilGuns.add(parcelableCreator<OilGun>().createFromParcel(parcel))
                        count--
                    }
                    oilGuns
                } else null,
                if (parcel.readInt() != 0) {
                    var count = parcel.readInt()
                    val fuelCards = ArrayList<FuelCard>(count)
                    while (count != 0) {
                        fuelCards.add(FuelCard.CREATOR.createFromParcel(parcel))
                        count--
                    }
                    fuelCards
                } else null)
        }

        override fun newArray(size: Int) = arrayOfNulls<PetrolStation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetrolStation> = Creator()
    }
}
