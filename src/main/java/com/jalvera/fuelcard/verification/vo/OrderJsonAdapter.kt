/*
 * Converts Order objects to and from JSON objects using Moshi, mapping mostly snake_case keys plus
 * three camelCase ones onto Order properties. The constructor asks the given Moshi instance for
 * one delegate adapter per value type, and both directions reuse these delegates. fromJson matches
 * each incoming key by its position in a fixed option table, keeps every value in a local
 * variable, then builds Order through its constructor and assigns three mutable properties
 * afterwards. Required values throw when they are null or absent, while optional ones pass through
 * as null. toJson writes the same 37 keys in the option table's order, so its output uses the key
 * names fromJson expects.
 */
package com.jalvera.fuelcard.verification.vo

import java.util.Date

class OrderJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.jalvera.fuelcard.verification.vo.Order>() {
  /**
   * selectName returns the index of the matched key in this list, and fromJson's when branches
   * depend on those indices; inserting or reordering a key means renumbering every branch after
   * it. Index 30, "pay_time", feeds the tradeTime property.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("refuel_uuid", "gas_station_uuid",
      "gas_station", "fuel_card", "fuel_card_number", "refund_orders", "gas_station_name",
      "e_card", "oil_type_name", "oil_price", "oil_discount_price", "oil_gun_no",
      "oil_volume", "amount", "pay_amount", "status_key", "status_name", "is_succeed",
      "is_canceled", "should_refresh", "can_patch_amount", "can_pay", "can_cancel",
      "can_confirm", "is_confirmed", "can_show_channel_token", "is_refund_auditing",
      "is_refunded", "can_recharge_fuel_card", "create_time", "pay_time", "cancel_time",
      "refund_time", "print_time", "channelToken", "isCopyOrder", "printState")

  /**
   * The last argument only names a field for the lookup; this one adapter serves both required
   * strings, uuid and statusName.
   */
  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * Shares the String type with stringAdapter but is typed as nullable; it serves stationUuid,
   * fuelCardNo, stationName, oilTypeName, statusKey and channelToken.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stationUuid")

  private val nullablePetrolStationAdapter: com.squareup.moshi.JsonAdapter<com.jalvera.fuelcard.verification.vo.PetrolStation?>
      = moshi.adapter(com.jalvera.fuelcard.verification.vo.PetrolStation::class.java, emptySet(),
      "station")

  private val nullableFuelCardAdapter: com.squareup.moshi.JsonAdapter<com.jalvera.fuelcard.verification.vo.FuelCard?>
      = moshi.adapter(com.jalvera.fuelcard.verification.vo.FuelCard::class.java, emptySet(),
      "fuelCard")

  private val nullableListOfRefundOrderAdapter:
      com.squareup.moshi.JsonAdapter<List<com.jalvera.fuelcard.verification.vo.RefundOrder>?> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      com.jalvera.fuelcard.verification.vo.RefundOrder::class.java), emptySet(), "refundOrders")

  private val nullableECardAdapter: com.squareup.moshi.JsonAdapter<com.jalvera.fuelcard.verification.vo.ECard?>
      = moshi.adapter(com.jalvera.fuelcard.verification.vo.ECard::class.java, emptySet(), "eCard")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can come back as null; intAdapter
   * below uses the primitive type for the non-null printState.
   */
  private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "oilPrice")

  /**
   * The primitive Boolean type is used because every boolean field here is required; fromJson
   * still guards the result with an elvis throw so a null never reaches a non-null local.
   */
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSucceed")

  /**
   * The Moshi instance has to supply an adapter for java.util.Date. The same Date type backs the
   * required createTime and, through nullableDateAdapter, the four optional timestamps.
   */
  private val dateAdapter: com.squareup.moshi.JsonAdapter<Date> =
      moshi.adapter(Date::class.java, emptySet(), "createTime")

  private val nullableDateAdapter: com.squareup.moshi.JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "tradeTime")

  private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "printState")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  /**
   * Reads one JSON object and builds an Order in two phases: every key is collected into a local
   * variable, and only after endObject are the locals checked and handed to the constructor.
   */
  override fun fromJson(reader: com.squareup.moshi.JsonReader): Order {
    var result: Order?
    reader.beginObject()
    // A null local means either that the key was not seen or that it held JSON null. For required
    // fields the branch below has already rejected JSON null, so a null left at the end means the
    // key was missing.
    var uuid: String? = null
    var stationUuid: String? = null
    var station: PetrolStation? = null
    var fuelCard: FuelCard? = null
    var fuelCardNo: String? = null
    var refundOrders: List<RefundOrder>? = null
    var stationName: String? = null
    var eCard: ECard? = null
    var oilTypeName: String? = null
    var oilPrice: Int? = null
    var oilDiscountPrice: Int? = null
    var oilGunNo: Int? = null
    var oilVolume: Int? = null
    var amount: Int? = null
    var payAmount: Int? = null
    var statusKey: String? = null
    var statusName: String? = null
    var isSucceed: Boolean? = null
    var isCanceled: Boolean? = null
    var shouldRefresh: Boolean? = null
    var canPatchAmount: Boolean? = null
    var canPay: Boolean? = null
    var canCancel: Boolean? = null
    var canConfirm: Boolean? = null
    var isConfirmed: Boolean? = null
    var canShowChannelToken: Boolean? = null
    var isRefundAuditing: Boolean? = null
    var isRefunded: Boolean? = null
    var canRechargeFuelCard: Boolean? = null
    var createTime: Date? = null
    var tradeTime: Date? = null
    var cancelTime: Date? = null
    var refundTime: Date? = null
    var printTime: Date? = null
    var channelToken: String? = null
    var isCopyOrderValue: Boolean? = null
    var printStateValue: Int? = null
    // Separates "key absent" from "key present with JSON null" for channelToken. For example,
    // {"channelToken": null} sets this flag and writes null over the Order's own value, whereas
    // leaving the key out keeps that value.
    var channelTokenSet: Boolean = false
    // A key that appears twice is read twice, and the later value replaces the earlier one in the
    // local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once through unexpectedNull, which names both
        // the Kotlin property and the JSON key, instead of waiting for the missing check after the
        // loop.
        0 -> uuid = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("uuid", "refuel_uuid", reader)
        // Optional keys accept JSON null, and it lands in the local unchanged.
        1 -> stationUuid = nullableStringAdapter.fromJson(reader)
        2 -> station = nullablePetrolStationAdapter.fromJson(reader)
        3 -> fuelCard = nullableFuelCardAdapter.fromJson(reader)
        4 -> fuelCardNo = nullableStringAdapter.fromJson(reader)
        // The list adapter is built from List<RefundOrder>, so each element is read by whatever
        // adapter Moshi supplies for RefundOrder.
        5 -> refundOrders = nullableListOfRefundOrderAdapter.fromJson(reader)
        6 -> stationName = nullableStringAdapter.fromJson(reader)
        7 -> eCard = nullableECardAdapter.fromJson(reader)
        8 -> oilTypeName = nullableStringAdapter.fromJson(reader)
        9 -> oilPrice = nullableIntAdapter.fromJson(reader)
        10 -> oilDiscountPrice = nullableIntAdapter.fromJson(reader)
        11 -> oilGunNo = nullableIntAdapter.fromJson(reader)
        12 -> oilVolume = nullableIntAdapter.fromJson(reader)
        13 -> amount = nullableIntAdapter.fromJson(reader)
        14 -> payAmount = nullableIntAdapter.fromJson(reader)
        15 -> statusKey = nullableStringAdapter.fromJson(reader)
        // statusName is required even though the neighbouring statusKey is optional; a null here
        // aborts the read.
        16 -> statusName = stringAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("statusName", "status_name", reader)
        17 -> isSucceed = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isSucceed", "is_succeed", reader)
        18 -> isCanceled = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isCanceled", "is_canceled", reader)
        19 -> shouldRefresh = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("shouldRefresh", "should_refresh",
            reader)
        20 -> canPatchAmount = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canPatchAmount", "can_patch_amount",
            reader)
        21 -> canPay = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canPay", "can_pay", reader)
        22 -> canCancel = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canCancel", "can_cancel", reader)
        23 -> canConfirm = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canConfirm", "can_confirm", reader)
        24 -> isConfirmed = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isConfirmed", "is_confirmed", reader)
        25 -> canShowChannelToken = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canShowChannelToken",
            "can_show_channel_token", reader)
        26 -> isRefundAuditing = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isRefundAuditing", "is_refund_auditing",
            reader)
        27 -> isRefunded = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isRefunded", "is_refunded", reader)
        28 -> canRechargeFuelCard = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("canRechargeFuelCard",
            "can_recharge_fuel_card", reader)
        29 -> createTime = dateAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("createTime", "create_time", reader)
        // The JSON key "pay_time" is stored as tradeTime, and toJson writes it back under the same
        // key.
        30 -> tradeTime = nullableDateAdapter.fromJson(reader)
        31 -> cancelTime = nullableDateAdapter.fromJson(reader)
        32 -> refundTime = nullableDateAdapter.fromJson(reader)
        33 -> printTime = nullableDateAdapter.fromJson(reader)
        34 -> {
          channelToken = nullableStringAdapter.fromJson(reader)
          channelTokenSet = true
        }
        // isCopyOrder and printState are not constructor arguments; they are held here and
        // assigned after construction, but a JSON null for either is still rejected.
        35 -> isCopyOrderValue = booleanAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("isCopyOrder", "isCopyOrder", reader)
        36 -> printStateValue = intAdapter.fromJson(reader) ?: throw
            com.squareup.moshi.internal.Util.unexpectedNull("printState", "printState", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unmatched key and skipValue consumes its
          // whole value, nested objects or arrays included, so the next hasNext starts at the
          // following key.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader stays at the correct depth for any
    // enclosing adapter that continues reading.
    reader.endObject()
    // Each required local is checked here and raises missingProperty if its key never appeared.
    // Optional locals are passed even when their key was absent, so an absent key and an explicit
    // null both reach the constructor as null.
    result = Order(
        uuid = uuid ?: throw com.squareup.moshi.internal.Util.missingProperty("uuid", "refuel_uuid",
        reader),
        stationUuid = stationUuid,
        station = station,
        fuelCard = fuelCard,
        fuelCardNo = fuelCardNo,
        refundOrders = refundOrders,
        stationName = stationName,
        eCard = eCard,
        oilTypeName = oilTypeName,
        oilPrice = oilPrice,
        oilDiscountPrice = oilDiscountPrice,
        oilGunNo = oilGunNo,
        oilVolume = oilVolume,
        amount = amount,
        payAmount = payAmount,
        statusKey = statusKey,
        statusName = statusName ?: throw
            com.squareup.moshi.internal.Util.missingProperty("statusName", "status_name", reader),
        isSucceed = isSucceed ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isSucceed", "is_succeed", reader),
        isCanceled = isCanceled ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isCanceled", "is_canceled", reader),
        shouldRefresh = shouldRefresh ?: throw
            com.squareup.moshi.internal.Util.missingProperty("shouldRefresh", "should_refresh",
            reader),
        canPatchAmount = canPatchAmount ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canPatchAmount", "can_patch_amount",
            reader),
        canPay = canPay ?: throw com.squareup.moshi.internal.Util.missingProperty("canPay",
            "can_pay", reader),
        canCancel = canCancel ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canCancel", "can_cancel", reader),
        canConfirm = canConfirm ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canConfirm", "can_confirm", reader),
        isConfirmed = isConfirmed ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isConfirmed", "is_confirmed", reader),
        canShowChannelToken = canShowChannelToken ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canShowChannelToken",
            "can_show_channel_token", reader),
        isRefundAuditing = isRefundAuditing ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isRefundAuditing",
            "is_refund_auditing", reader),
        isRefunded = isRefunded ?: throw
            com.squareup.moshi.internal.Util.missingProperty("isRefunded", "is_refunded", reader),
        canRechargeFuelCard = canRechargeFuelCard ?: throw
            com.squareup.moshi.internal.Util.missingProperty("canRechargeFuelCard",
            "can_recharge_fuel_card", reader),
        createTime = createTime ?: throw
            com.squareup.moshi.internal.Util.missingProperty("createTime", "create_time", reader),
        tradeTime = tradeTime,
        cancelTime = cancelTime,
        refundTime = refundTime,
        printTime = printTime)
    // Only overwrites channelToken when the key was present. For example, {"channelToken": null}
    // sets it to null, while a missing key keeps whatever Order set up.
    result.channelToken = if (channelTokenSet) channelToken else result.channelToken
    // These two fields use elvis instead of a flag, because their adapters reject null: a null
    // local can only mean the key was absent, so Order's own value is kept.
    result.isCopyOrder = isCopyOrderValue ?: result.isCopyOrder
    result.printState = printStateValue ?: result.printState
    return result
  }

  /**
   * Writes every listed key for a non-null Order. Whether entries holding null appear in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Order?) {
    // A null Order is refused instead of written as JSON null; callers that need nullable output
    // wrap this adapter with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the option table. The delegate adapters are the ones
    // fromJson uses, so each value round-trips through the same conversion.
    writer.name("refuel_uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("gas_station_uuid")
    nullableStringAdapter.toJson(writer, value.stationUuid)
    writer.name("gas_station")
    nullablePetrolStationAdapter.toJson(writer, value.station)
    writer.name("fuel_card")
    nullableFuelCardAdapter.toJson(writer, value.fuelCard)
    writer.name("fuel_card_number")
    nullableStringAdapter.toJson(writer, value.fuelCardNo)
    writer.name("refund_orders")
    nullableListOfRefundOrderAdapter.toJson(writer, value.refundOrders)
    writer.name("gas_station_name")
    nullableStringAdapter.toJson(writer, value.stationName)
    writer.name("e_card")
    nullableECardAdapter.toJson(writer, value.eCard)
    writer.name("oil_type_name")
    nullableStringAdapter.toJson(writer, value.oilTypeName)
    writer.name("oil_price")
    nullableIntAdapter.toJson(writer, value.oilPrice)
    writer.name("oil_discount_price")
    nullableIntAdapter.toJson(writer, value.oilDiscountPrice)
    writer.name("oil_gun_no")
    nullableIntAdapter.toJson(writer, value.oilGunNo)
    writer.name("oil_volume")
    nullableIntAdapter.toJson(writer, value.oilVolume)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("pay_amount")
    nullableIntAdapter.toJson(writer, value.payAmount)
    writer.name("status_key")
    nullableStringAdapter.toJson(writer, value.statusKey)
    writer.name("status_name")
    // statusName and the other non-null properties go through the same non-null adapters that
    // enforce their presence when reading.
    stringAdapter.toJson(writer, value.statusName)
    writer.name("is_succeed")
    booleanAdapter.toJson(writer, value.isSucceed)
    writer.name("is_canceled")
    booleanAdapter.toJson(writer, value.isCanceled)
    writer.name("should_refresh")
    booleanAdapter.toJson(writer, value.shouldRefresh)
    writer.name("can_patch_amount")
    booleanAdapter.toJson(writer, value.canPatchAmount)
    writer.name("can_pay")
    booleanAdapter.toJson(writer, value.canPay)
    writer.name("can_cancel")
    booleanAdapter.toJson(writer, value.canCancel)
    writer.name("can_confirm")
    booleanAdapter.toJson(writer, value.canConfirm)
    writer.name("is_confirmed")
    booleanAdapter.toJson(writer, value.isConfirmed)
    writer.name("can_show_channel_token")
    booleanAdapter.toJson(writer, value.canShowChannelToken)
    writer.name("is_refund_auditing")
    booleanAdapter.toJson(writer, value.isRefundAuditing)
    writer.name("is_refunded")
    booleanAdapter.toJson(writer, value.isRefunded)
    writer.name("can_recharge_fuel_card")
    booleanAdapter.toJson(writer, value.canRechargeFuelCard)
    writer.name("create_time")
    dateAdapter.toJson(writer, value.createTime)
    writer.name("pay_time")
    // tradeTime leaves under "pay_time", the key that index 30 maps back to tradeTime when
    // reading.
    nullableDateAdapter.toJson(writer, value.tradeTime)
    writer.name("cancel_time")
    nullableDateAdapter.toJson(writer, value.cancelTime)
    writer.name("refund_time")
    nullableDateAdapter.toJson(writer, value.refundTime)
    writer.name("print_time")
    nullableDateAdapter.toJson(writer, value.printTime)
    writer.name("channelToken")
    // channelToken is written even when it is null, so reading this output back sets
    // channelTokenSet and keeps the null instead of Order's own value.
    nullableStringAdapter.toJson(writer, value.channelToken)
    writer.name("isCopyOrder")
    booleanAdapter.toJson(writer, value.isCopyOrder)
    writer.name("printState")
    // printState goes through the primitive int adapter, matching the non-null check applied when
    // reading it.
    intAdapter.toJson(writer, value.printState)
    writer.endObject()
  }
}
