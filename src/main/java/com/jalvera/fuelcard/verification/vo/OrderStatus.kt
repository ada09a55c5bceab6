/*
 * Holds an order status as a numeric code plus a name, which Moshi can read from JSON and Android
 * can pass between components as a Parcelable.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatus (
    val code: Int,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            // Reads the code and then the name, in the same order writeToParcel wrote them; a null
            // name string throws here.
            return OrderStatus(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
}
