/*
 * Represents one fuel card that Moshi reads from JSON and that Android components pass to each
 * other as a Parcelable. Balances are integers that the display getters divide by 100 and format.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable Int or Boolean is preceded by a presence int.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable

import com.jalvera.fuelcard.verification.R

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.text.DecimalFormat
import java.util.Date

@JsonClass(generateAdapter = true)
data class FuelCard(
    @Json(name = "card_number") val no: String,
    @Json(name = "supplier_type_key") val supplierType: String,
    @Json(name = "supplier_type_name") val supplierName: String,
    @Json(name = "balance") val balance: Int,
    @Json(name = "earmark_balance") val earmarkBalance: Int,
    @Json(name = "reward_balance") val rewardBalance: Int,
    @Json(name = "reward_earmark_balance") val rewardEarmarkBalance: Int,
    @Json(name = "last_sync_time") val lastSyncTime: Date?,
    @Json(name = "refuel_count_today") val refuelCountToday: Int?,
    @Json(name = "can_use") var canUse: Boolean?
) : Parcelable {
    companion object {
        const val SINOPEC = "sinopec"
        const val CNPC = "cnpc"

        /**
         * Android looks up this static field to recreate a FuelCard from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FuelCard> = Creator()
    }

    class Creator : Parcelable.Creator<FuelCard> {
        override fun createFromParcel(pc: Parcel): FuelCard {
            return FuelCard(
                pc.readString()!!,
                pc.readString()!!,
                pc.readString()!!,
                pc.readInt(),
                pc.readInt(),
                pc.readInt(),
                pc.readInt(),
                pc.readSerializable() as Date?,
                if(pc.readInt() != 0) pc.readInt() else null,
                if(pc.readInt() != 0) pc.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<FuelCard?> {
            return arrayOfNulls(size)
        }
    }

    val balanceStr
        get() = (balance.div(100.0)).let { DecimalFormat("#.##").format(it) }

    val earmarkBalanceStr
        get() = (earmarkBalance.div(100.0)).let { DecimalFormat("#.##").format(it) }

    val cardIconResId
        get() = when (supplierType) {
            SINOPEC -> R.drawable.sinopec
            CNPC -> R.drawable.cnpc
            else -> R.drawable.card2
        }
    val numberStr
        get() = "NO.$no"

    val refuelCountTodayEx
        get() = if (refuelCountToday != null) refuelCountToday else 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(pc: Parcel, flag: Int) {
        pc.writeString(no)
        pc.writeString(supplierType)
        pc.writeString(supplierName)
        pc.writeInt(balance)
        pc.writeInt(earmarkBalance)
        pc.writeInt(rewardBalance)
        pc.writeInt(rewardEarmarkBalance)
        // The Date is written as a Serializable and may be null; createFromParcel casts it back.
        pc.writeSerializable(lastSyncTime)
        if(refuelCountToday != null) {
            pc.writeInt(1)
            pc.writeInt(refuelCountToday)
        } else {
            pc.writeInt(0)
        }
        if(canUse != null) {
            pc.writeInt(1)
            // After the presence flag, the Boolean is stored as 1 or 0.
            pc.writeInt(if(canUse!!) 1 else 0)
        } else {
            pc.writeInt(0)
        }
    }
}
