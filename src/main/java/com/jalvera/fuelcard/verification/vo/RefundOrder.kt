/*
 * Holds one refund order as read from JSON and moves it between Android components as a
 * Parcelable. The Moshi adapter is generated from the @Json names, so JSON keys and properties are
 * mapped by annotation. Parceling is written by hand: writeToParcel and the Parcel constructor
 * must read and write the fields in the same order and with the same encoding. CREATOR is the
 * entry point Android uses to rebuild instances.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class RefundOrder(
    @Json(name = "refund_uuid")
    val refundUuid: String, // 退款订单的UUID
    @Json(name = "refuel_uuid")
    val refuelUuid: String, // 加油单uuid
    @Json(name = "type_name")
    val typeName: String?, // 退款类型名称
    @Json(name = "amount")
    val amount: Int?, // 金额
    @Json(name = "reason")
    val reason: String?, // 退款原因
    @Json(name = "description")
    val description: String?, // 退款备注描述
    @Json(name = "remark")
    val remark: String?, // 操作备注
    @Json(name = "audit_reason")
    val auditReason: String?, // 审核原因
    @Json(name = "audit_description")
    val auditDescription: String?, // 审核备注
    @Json(name = "status_name")
    val statusName: String?, // 状态名称
    @Json(name = "create_time")
    val createTime: Date?, // 创建时间
    @Json(name = "refund_time")
    val refundTime: Date?, // 退款时间
    @Json(name = "can_audit")
    val canAudit: Boolean? // 审核标识
):Parcelable{

    /**
     * Formats the date with seconds for display. It returns an empty string when there is no
     * create time.
     */
    val createTimeStr: String
        get() = createTime?.run { DateUtils.formatDateTimeWithSeconds(this) } ?: ""

    val refundTimeStr: String
        get() = refundTime?.run { DateUtils.formatDateTimeWithSeconds(this) } ?: ""

    /**
     * Reads in exactly the order writeToParcel writes. Each nullable Int or Boolean starts with a
     * flag: 0 means null, and any other flag means a value follows. The two UUIDs are non-null
     * strings, so the parcel always holds a string at those positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundUuid)
        parcel.writeString(refuelUuid)
        parcel.writeString(typeName)
        // For example, amount 500 writes 1 and then 500, while a null amount writes only 0.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }else
            parcel.writeInt(0)
        parcel.writeString(reason)
        parcel.writeString(description)
        parcel.writeString(remark)
        parcel.writeString(auditReason)
        parcel.writeString(auditDescription)
        parcel.writeString(statusName)
        // Dates are stored as serializable objects, and a null date round-trips as null.
        parcel.writeSerializable(createTime)
        parcel.writeSerializable(refundTime)
        // canAudit false writes 1 and then 0, so it stays distinct from null, which writes only 0.
        if (canAudit != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (canAudit) 1 else 0)
        }else
            parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android calls createFromParcel when unparceling. newArray gives an array with every slot
     * null, for typed array reads.
     */
    companion object CREATOR : Parcelable.Creator<RefundOrder> {
        override fun createFromParcel(parcel: Parcel): RefundOrder {
            return RefundOrder(parcel)
        }

        override fun newArray(size: Int): Array<RefundOrder?> {
            return arrayOfNulls(size)
        }
    }


}
