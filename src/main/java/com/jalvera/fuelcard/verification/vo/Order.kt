/*
 * Models one refuelling record. Moshi fills the primary constructor from the server's JSON keys,
 * and the class writes its own Parcelable code so a record can be passed between Android
 * components. Amounts are whole fen and volumes whole millilitres; the string properties turn them
 * into display text, and dates go through DateUtils. The status booleans come straight from the
 * server, and the is* helpers and orderTimeStr combine them. writeToParcel and
 * Creator.createFromParcel must walk every constructor field in the same order with the same null
 * flags, while printState, channelToken and isCopyOrder are in neither that stream nor the data
 * class equals, hashCode and copy.
 */
package com.jalvera.fuelcard.verification.vo

import android.os.Parcel
import android.os.Parcelable
import app.util.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import java.text.DecimalFormat
import java.util.Date

/**
 * The generated Moshi adapter treats non-null parameters such as uuid, statusName, the booleans
 * and createTime as required, so JSON missing one of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Order(
    //流水信息

    @Json(name = "refuel_uuid")
    val uuid: String, //加油记录ID
    @Json(name = "gas_station_uuid")
    val stationUuid: String?, //加油站ID
    @Json(name = "gas_station")
    val station: PetrolStation?, //加油站信息
    @Json(name = "fuel_card")
    val fuelCard: FuelCard?, //加油卡信息
    @Json(name = "fuel_card_number")
    val fuelCardNo: String?, //加油卡号
    @Json(name = "refund_orders")
    val refundOrders: List<RefundOrder>?, //退款记录信息
    @Json(name = "gas_station_name")
    val stationName: String?, //加油站名
    @Json(name = "e_card")
    val eCard: ECard?, //加油卡信息
    @Json(name = "oil_type_name")
    val oilTypeName: String?, //油品名称
    @Json(name = "oil_price")
    val oilPrice: Int?, //单价：分
    @Json(name = "oil_discount_price")
    val oilDiscountPrice: Int?, //优惠金额：分
    @Json(name = "oil_gun_no")
    val oilGunNo: Int?, //油枪号
    @Json(name = "oil_volume")
    val oilVolume: Int?, //加油量：毫升
    @Json(name = "amount")
    val amount: Int?, //总计金额：分
    @Json(name = "pay_amount")
    val payAmount: Int?, //支付金额：分
    @Json(name = "status_key")
    val statusKey: String?, //记录状态 key
    @Json(name = "status_name")
    val statusName: String, //记录状态 name
    @Json(name = "is_succeed")
    val isSucceed: Boolean, //加油是否成功
    @Json(name = "is_canceled")
    val isCanceled: Boolean, //是否已取消
    @Json(name = "should_refresh")
    val shouldRefresh: Boolean, //是否刷新
    @Json(name = "can_patch_amount")
    val canPatchAmount: Boolean, //是否可补差价
    @Json(name = "can_pay")
    val canPay: Boolean, //是否可支付
    @Json(name = "can_cancel")
    val canCancel: Boolean, //是否可取消
    @Json(name = "can_confirm")
    var canConfirm: Boolean, //是否可确认

    @Json(name = "is_confirmed")
    val isConfirmed: Boolean, //是否已确认

    @Json(name = "can_show_channel_token")
    val canShowChannelToken: Boolean, //是否可显示SDK拉起二维码字符串
    @Json(name = "is_refund_auditing")
    val isRefundAuditing: Boolean, //是否正在退款
    @Json(name = "is_refunded")
    val isRefunded: Boolean, //是否已退款
    @Json(name = "can_recharge_fuel_card")
    val canRechargeFuelCard: Boolean, //是否可以给加油卡充值
    //时间信息

    @Json(name = "create_time")
    val createTime: Date, //创建时间
    @Json(name = "pay_time")
    val tradeTime: Date?, //支付时间
    @Json(name = "cancel_time")
    val cancelTime: Date?, //取消时间
    @Json(name = "refund_time")
    val refundTime: Date?, //退款时间
    @Json(name = "print_time")
    var printTime: Date?, //打印小票时间

    ): Parcelable {
    // Holds one of the STATE_ constants. Because it is not parcelled, an Order rebuilt from a
    // Parcel is back at STATE_UNPRINT.
    var printState: Int =
        STATE_UNPRINT //打印状态

    /**
     * 不写入 parcel
     */
    var channelToken: String? = null
    // Not written to the parcel either, so it reads false on any Order rebuilt by Creator.
    var isCopyOrder = false
    // STATE_PRINTED and STATE_UPDATED both count as not printing.
    val isPrinting: Boolean
        get() = printState == STATE_PRINTING
    // Depends only on printTime, which is a var, and not on printState.
    val havePrintTime: Boolean
        get() = printTime != null

    // Builds a placeholder from an id, a station id, the confirm flag and a print time. Other
    // nullable fields are null, statusName is "", every other flag is false and createTime is the
    // moment of construction, so orderTimeStr shows the current time.
    constructor(
        uuid: String, stationUuid: String?, canConfirm: Boolean,  printTime: Date?
    ) : this(
        uuid, stationUuid, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        "", false,
        false, false, false, false,
        false, canConfirm, false, false,
        false, false, false, Date(),
        null,null,null, printTime
    )
    // Refunded orders count as successes here and also as refund orders in isRefundOrder.
    fun isSuccess() : Boolean {return isSucceed || isRefunded}

    // A refund still under audit counts as a failure here, while a finished refund counts as a
    // success in isSuccess.
    fun isFail() : Boolean {return isCanceled || isRefundAuditing}

    // orderTimeStr shows "无" for such records unless isSucceed or isCanceled is also set.
    fun isPendingPay() : Boolean {return shouldRefresh}

    fun isCreated() : Boolean {return canPatchAmount}

    fun isRefundOrder() : Boolean { return isRefundAuditing || isRefunded }

    // Requires both the server's success flag and no confirmation yet; canConfirm is not
    // consulted.
    fun isNeedConfirmOnSucceed(): Boolean {
        return !isConfirmed && isSucceed
    }

    val driverPhone: String
        get() = eCard?.driverPhone ?: ""

    // Divides fen by 100 and shows at most two decimals with no trailing zeros: 1250 gives
    // "¥12.5", 1200 gives "¥12" and null gives "".
    val amountStr: String
        get() {
            when (amount) {
                null -> return ""
                else -> return "¥" + DecimalFormat("#.##").format(amount.div(100.0))
            }
        }

    // Same number as amountStr without the currency sign.
    val amountStr2: String
        get() {
            when (amount) {
                null -> return ""
                else -> return DecimalFormat("#.##").format(amount.div(100.0))
            }
        }

    // Same number prefixed by "- ": 500 gives "- 5".
    val amountStr3: String
        get() {
            when (amount) {
                null -> return ""
                else -> return "- " + DecimalFormat("#.##").format(amount.div(100.0))
            }
        }

    val nonnullOilTypeName: String
        get() = oilTypeName ?: ""

    val oilGunNoStr: String
        get() = oilGunNo?.toString() ?: ""

    // 3 gives "3号枪"; a null gun number gives "" rather than "null".
    val oilGunStr: String
        get() = if (oilGunNo == null) "" else "${oilGunNo}号枪"

    // Joins gun, oil name and volume with two spaces. Missing parts leave empty gaps instead of
    // being dropped, so with only a volume of 30500 ml the result is four spaces followed by
    // "30.5升".
    val orderOilInfo: String
        get() = "$oilGunStr  ${oilTypeName ?: ""}  $oilVolumeStr"

    // Shows the fen unit price as a plain number with at most two decimals and no sign: 745 gives
    // "7.45".
    val oilPriceStr: String
        get() {
            return when (oilPrice) {
                null -> ""
                else -> DecimalFormat("#.##").format(oilPrice.div(100.0))
            }
        }
    // Divides millilitres by 1000 and keeps up to three decimals, so a single millilitre still
    // shows: 30500 gives "30.5升" and 1 gives "0.001升".
    val oilVolumeStr: String
        get() {
            return when (oilVolume) {
                null -> ""
                else -> DecimalFormat("#.###").format(oilVolume.div(1000.0)) + "升"
            }
        }
    // Same litre number without the unit suffix.
    val oilVolumeStr2: String
        get() {
            return when (oilVolume) {
                null -> ""
                else -> DecimalFormat("#.###").format(oilVolume.div(1000.0))
            }
        }
    // Same litre number prefixed by "- ".
    val oilVolumeStr3: String
        get() {
            return when (oilVolume) {
                null -> ""
                else -> "- " + DecimalFormat("#.###").format(oilVolume.div(1000.0))
            }
        }

    // The createTime getters differ only in which DateUtils formatter they call. createTime is
    // non-null, so none of them returns null.
    val createTimeDesc: String
        get() {
            return DateUtils.formatYearMonth(createTime)
        }

    val createTimeStr: String
        get() {
            return DateUtils.formatShortDateTime(createTime)
        }
    val createTimeStr2: String
        get() {
            return DateUtils.formatDate(createTime)
        }
    val createTimeStr3: String
        get() {
            return DateUtils.formatSlashDateTime(createTime)
        }

    // Returns null, not "", when tradeTime is missing; payTimeStr2 does the same.
    val payTimeStr: String?
        get() {
            return tradeTime?.let { DateUtils.formatDateTimeWithSeconds(it) }
        }

    val payTimeStr2: String?
        get() {
            return tradeTime?.let { DateUtils.formatDateTime(it) }
        }

    // Picks the time by status in a fixed order: isSucceed comes before isCanceled, which comes
    // before shouldRefresh. A succeeded order with no tradeTime returns null instead of falling
    // back to createTime, and so does a canceled order with no cancelTime. createTime is used only
    // when none of the three flags is set.
    val orderTimeStr: String?
        get() {
            if (this.isSucceed) {
                return tradeTime?.let { DateUtils.formatDateTimeWithSeconds(it) }
            } else if (this.isCanceled) {
                return cancelTime?.let { DateUtils.formatDateTimeWithSeconds(it) }
            } else if (this.shouldRefresh) {
                return "无"
            }
            return DateUtils.formatDateTimeWithSeconds(createTime)
        }

    // Unlike refundTimeStr3, this getter and refundTimeStr2 return "" when refundTime is null.
    val refundTimeStr: String
        get() {
            return refundTime?.let { DateUtils.formatDateTimeWithSeconds(it) } ?: ""
        }

    val refundTimeStr2: String
        get() {
            return refundTime?.let { DateUtils.formatSlashDateTime(it) } ?: ""
        }

    val refundTimeStr3: String?
        get() {
            return refundTime?.let { DateUtils.formatDateTime(it) }
        }

    // Depends only on isConfirmed; canConfirm does not change the text.
    val orderConfirmStr: String
        get() {
            return if (isConfirmed) "已确认" else "未确认"
        }

    // Reads only the first refund order. The result is null when refundOrders is null or empty, so
    // null has to be handled apart from false.
    fun getCanAudit() : Boolean? {
        return refundOrders?.firstOrNull()?.canAudit
    }




    // Each nullable object or Int is written as a 1/0 presence flag, followed by its value only
    // when it is present. createFromParcel reads the flag first, so adding, removing or reordering
    // a field here needs the same change there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(stationUuid)
        // Nested parcelables write themselves inline with flags 0, so their layout must match what
        // their own creators read.
        if (station != null) {
            parcel.writeInt(1)
            station.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (fuelCard != null) {
            parcel.writeInt(1)
            fuelCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fuelCardNo)
        // The list is laid out as a flag, then the size, then each element inline in list order.
        if (refundOrders != null) {
            parcel.writeInt(1)
            val size = refundOrders.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                val refundOrder = refundOrders.get(i)
                refundOrder.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(stationName)
        if (eCard != null) {
            parcel.writeInt(1)
            eCard.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(oilTypeName)
        if (oilPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(oilPrice)
        } else {
            parcel.writeInt(0)
        }
        if (oilDiscountPrice != null) {
            parcel.writeInt(1)
            parcel.writeInt(oilDiscountPrice)
        } else {
            parcel.writeInt(0)
        }
        if (oilGunNo != null) {
            parcel.writeInt(1)
            parcel.writeInt(oilGunNo)
        } else {
            parcel.writeInt(0)
        }
        if (oilVolume != null) {
            parcel.writeInt(1)
            parcel.writeInt(oilVolume)
        } else {
            parcel.writeInt(0)
        }
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        } else {
            parcel.writeInt(0)
        }
        if (payAmount != null) {
            parcel.writeInt(1)
            parcel.writeInt(payAmount)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(statusKey)
        parcel.writeString(statusName)
        // Booleans are written as 1 or 0 with no presence flag, and any non-zero value reads back
        // as true.
        parcel.writeInt(if (isSucceed) 1 else 0)
        parcel.writeInt(if (isCanceled) 1 else 0)
        parcel.writeInt(if (shouldRefresh) 1 else 0)
        parcel.writeInt(if (canPatchAmount) 1 else 0)
        parcel.writeInt(if (canPay) 1 else 0)
        parcel.writeInt(if (canCancel) 1 else 0)
        parcel.writeInt(if (canConfirm) 1 else 0)
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeInt(if (canShowChannelToken) 1 else 0)
        parcel.writeInt(if (isRefundAuditing) 1 else 0)
        parcel.writeInt(if (isRefunded) 1 else 0)
        parcel.writeInt(if (canRechargeFuelCard) 1 else 0)
        // Dates go through Java serialization. A null date is written as a null entry and reads
        // back as null, so no presence flag is needed.
        parcel.writeSerializable(createTime)
        parcel.writeSerializable(tradeTime)
        parcel.writeSerializable(cancelTime)
        parcel.writeSerializable(refundTime)
        parcel.writeSerializable(printTime)
    }

    // Returns 0 because no file descriptors are marked in the contents.
    override fun describeContents(): Int {
        return 0
    }

    // Reads fields in exactly the order writeToParcel wrote them, which is also constructor order,
    // and passes them to the primary constructor by position.
    class Creator : Parcelable.Creator<Order> {

        override fun createFromParcel(parcel: Parcel): Order {
            // writeToParcel always writes a non-null uuid, so the !! holds for parcels it
            // produced; the same applies to statusName below.
            val uuid = parcel.readString()!!
            val stationUuid = parcel.readString()
            val station: PetrolStation? =
                if (parcel.readInt() != 0) PetrolStation.CREATOR.createFromParcel(parcel)
                else null
            val fuelCard: FuelCard? =
                if (parcel.readInt() != 0) FuelCard.CREATOR.createFromParcel(parcel)
                else null
            val fuelCardNo: String? = parcel.readString()
            var refundOrders: ArrayList<RefundOrder>? = null
            // A non-zero flag means a size and that many RefundOrder entries follow. A zero flag
            // leaves refundOrders null, not empty.
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                refundOrders= ArrayList(length)
                for (i in 0 until length) {
                    refundOrders.add(RefundOrder.CREATOR.createFromParcel(parcel))
                }
            }

            val stationName: String? = parcel.readString()
            // Uses the creator generated by parcelize, while the writer calls eCard.writeToParcel
            // directly, so both sides rely on the same ECard layout.
            val eCard: ECard? =
                if (parcel.readInt() != 0) parcelableCreator<ECard>().createFromParcel(parcel)
                else null

            val oilTypeName: String? = parcel.readString()
            // Each value is read only when its flag is set, which mirrors the writer.
            val oilPrice: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val oilDiscountPrice: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val oilGunNo: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val oilVolume: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val amount: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val payAmount: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
            val statusKey: String? = parcel.readString()
            val statusName: String = parcel.readString()!!
            val isSucceed: Boolean = parcel.readInt() != 0
            val isCanceled: Boolean = parcel.readInt() != 0
            val shouldRefresh: Boolean = parcel.readInt() != 0
            val canPatchAmount: Boolean = parcel.readInt() != 0
            val canPay: Boolean = parcel.readInt() != 0
            val canCancel: Boolean = parcel.readInt() != 0
            val canConfirm: Boolean = parcel.readInt() != 0
            val isConfirmed: Boolean = parcel.readInt() != 0
            val canShowChannelToken: Boolean = parcel.readInt() != 0
            val isRefundAuditing: Boolean = parcel.readInt() != 0
            val isRefunded: Boolean = parcel.readInt() != 0
            val canRechargeFuelCard: Boolean = parcel.readInt() != 0
            // The cast throws if the entry is null or is not a Date, which happens when this
            // stream is out of step with writeToParcel.
            val createTime: Date = parcel.readSerializable() as Date
            val tradeTime: Date? = parcel.readSerializable() as Date?
            val cancelTime: Date? = parcel.readSerializable() as Date?
            val refundTime: Date? = parcel.readSerializable() as Date?
            val printTime: Date? = parcel.readSerializable() as Date?

            return Order(uuid, stationUuid, station,
                fuelCard, fuelCardNo, refundOrders,
                stationName, eCard, oilTypeName, oilPrice, oilDiscountPrice,
                oilGunNo, oilVolume, amount, payAmount, statusKey,
                statusName, isSucceed, isCanceled, shouldRefresh, canPatchAmount,
                canPay, canCancel, canConfirm, isConfirmed, canShowChannelToken,
                isRefundAuditing, isRefunded, canRechargeFuelCard, createTime,
                tradeTime, cancelTime, refundTime, printTime)

        }

        /**
         * Array slots start as null for the framework to fill.
         */
        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Order> = Creator()
        // 状态  未打印、打印中、已打印、已更新
        const val STATE_UNPRINT = 1
        /**
         * Values for printState. In this class only STATE_UNPRINT is used, as the default, and
         * only STATE_PRINTING is tested, by isPrinting.
         */
        const val STATE_PRINTING = 2
        const val STATE_PRINTED = 3
        const val STATE_UPDATED = 4
    }

}
