/*
 * Builds raw printer byte streams for sales receipts: one for a single order and one daily summary
 * over a list of orders with success and refund totals. Text is GBK-encoded and joined with
 * ESCUtil.nextLine output, dash separators and ESC \ relative moves into one ByteArray that is
 * returned to the caller. Both builders lay out the gun, volume, price and amount columns through
 * buildLineItem, which estimates each string's width in 12-dot cells against RECEIPT_MAX_WIDTH. No
 * state is kept between calls except the two constants.
 */
package app.util

import com.jalvera.fuelcard.verification.vo.Order
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.util.Date

object ReceiptBuilder {

    /**
     * Printable width in dots; at 12 dots per single-width character a full row holds 384 / 12 =
     * 32 characters, which separator() relies on.
     */
    private const val RECEIPT_MAX_WIDTH = 384
    /**
     * Charset for all receipt text; only the QR payload built in compatStr is encoded differently.
     */
    private val GBK = Charset.forName("GBK")

    /**
     * Appends sections in print order: title, order time, station, separator, blank header row,
     * the order's line item, oil type, order uuid, card number, employee uuid, an optional QR
     * code, a blank row and the print time. A null value placed in a string template prints as the
     * text "null".
     */
    fun buildOrderReceipt(order: Order, cardNo: String, employeeUuid: String): ByteArray {
        var result = byteArrayOf()
        var gbkBytes: ByteArray

        // 标题
        gbkBytes = "蓝海加油销售小票".toByteArray(GBK)
        result += gbkBytes + ESCUtil.nextLine(1) + byteArrayOf()

        // 基本信息
        gbkBytes = "${order.createTimeStr2}".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        gbkBytes = "${order.stationName}".toByteArray(GBK) + ESCUtil.nextLine(1) + separator()
        result += gbkBytes

        // 表头
        gbkBytes = "".toByteArray(GBK) + ESCUtil.nextLine(1) + buildLineItem("", "", "", "")
        result += gbkBytes + separator()

        // 加油信息
        gbkBytes = order.createTimeStr3.toByteArray(GBK) + ESCUtil.nextLine(1) + byteArrayOf() + buildLineItem(order.oilGunStr, order.oilVolumeStr2, order.oilPriceStr, order.amountStr2) + byteArrayOf()
        result += gbkBytes + separator()

        // 油品信息
        result = BytesUtil.byteMerger(result, order.oilTypeName?.toByteArray(GBK)) + ESCUtil.nextLine(1)

        // uuid
        gbkBytes = "${order.uuid}".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        gbkBytes = "$cardNo".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes
        gbkBytes = "$employeeUuid".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        // 二维码
        order.channelToken?.let { token ->
            var printCodeCommand = result + byteArrayOf()
            // The QR data must be stored with compatStr before the print command is sent, so the
            // store block is written first; a null channelToken skips the whole block and no code
            // is printed.
            val baos = ByteArrayOutputStream()
            try {
                baos.write(byteArrayOf())
                baos.write(byteArrayOf())
                baos.write(compatStr(token))
                // GS ( k：打印二维码
                baos.write(byteArrayOf(0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30, 0x0A))
            } catch (e: Exception) {
                // Bytes already written to baos before a failure are still appended below.
                e.printStackTrace()
            }
            // The store-and-print sequence goes after everything built so far, so the code appears
            // below the employee uuid.
            printCodeCommand = printCodeCommand + baos.toByteArray()
            printCodeCommand = printCodeCommand + byteArrayOf()
            result = printCodeCommand
        }

        gbkBytes = "".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        // The print time comes from the device clock at build time, not from the order;
        // nextLine(5) closes the ticket.
        gbkBytes = "${DateUtils.formatDateTimeWithSeconds(Date())}".toByteArray(GBK) + ESCUtil.nextLine(5)
        result += gbkBytes

        return result
    }

    /**
     * Uses the same header layout as the single receipt, then prints one line per order plus a
     * reversing line per refunded order, two right-aligned summary rows, the administrator uuid
     * and the print time. A null search date prints that side of the range as empty; an empty
     * order list still prints the headers, separators and zero totals.
     */
    fun buildDailyReceipt(orders: List<Order>, searchStartDate: Date?, searchEndDate: Date?, stationName: String, administratorUuid: String): ByteArray {
        var result = byteArrayOf()
        var gbkBytes: ByteArray

        // 标题
        gbkBytes = "蓝海加油销售小票".toByteArray(GBK)
        result += gbkBytes + ESCUtil.nextLine(1) + byteArrayOf()

        // 查询时间
        gbkBytes = "${searchStartDate?.let{ DateUtils.formatDateTimeWithSeconds(it) }?: ""}~".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes
        gbkBytes = "${searchEndDate?.let{ DateUtils.formatDateTimeWithSeconds(it) }?: ""}".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        // 基本信息
        gbkBytes = "${stationName}".toByteArray(GBK) + ESCUtil.nextLine(1) + separator()
        result += gbkBytes

        // 表头
        gbkBytes = "".toByteArray(GBK) + ESCUtil.nextLine(1) + buildLineItem("", "", "", "")
        result += gbkBytes + separator()

        // 加油信息
        var succeedCount = 0
        // Totals stay in the unit of Order.amount and are divided by 100 only for display; a null
        // amount adds 0 while the order is still counted.
        var succeedAmount = 0
        var refundedCount = 0
        var refundedAmount = 0
        // An order that is both succeeded and refunded counts in both totals, and its refund line
        // shows volume and amount prefixed with "-".
        orders.forEach {
            if (it.isSucceed) {
                succeedAmount += (it.amount ?: 0)
                succeedCount++
            }
            gbkBytes = it.createTimeStr3.toByteArray(GBK) + ESCUtil.nextLine(1) + buildLineItem(it.oilGunStr, it.oilVolumeStr2, it.oilPriceStr, it.amountStr2)
            result += gbkBytes

            if (it.isRefunded) {
                refundedAmount += (it.amount ?: 0)
                refundedCount++
                gbkBytes = "${it.refundTimeStr2}".toByteArray(GBK) + ESCUtil.nextLine(1) + buildLineItem(it.oilGunStr, "-${it.oilVolumeStr2}", it.oilPriceStr, "-${it.amountStr2}")
                result += gbkBytes
            }
        }
        result += separator()

        // "#.##" drops trailing zeros, so 12345 prints as "123.45", 12300 as "123" and 0 as "0".
        val succeedAmountStr = "${DecimalFormat("#.##").format(succeedAmount.toDouble()/100)}"
        var successAmountStrLength = 0
        // Width estimate: characters in the CJK, CJK punctuation, general punctuation and
        // full-width blocks count as two cells, all others as one.
        for (i in 0..succeedAmountStr.length-1) {
            when(Character.UnicodeBlock.of(succeedAmountStr.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> successAmountStrLength += 2
                else -> successAmountStrLength++
            }
        }
        var successCountStrLength = 0
        val successCountStr = "实际交易成功：${succeedCount}"
        for (i in 0..successCountStr.length-1) {
            when(Character.UnicodeBlock.of(successCountStr.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> successCountStrLength += 2
                else -> successCountStrLength++
            }
        }
        // Dots left on the row after both texts; for example, 20 cells of text leave 384 - 240 =
        // 144 dots, so the amount ends at the right edge.
        var space = RECEIPT_MAX_WIDTH - (successAmountStrLength + successCountStrLength) * 12
        gbkBytes = "实际交易成功：${succeedCount}".toByteArray(GBK) + (if (space > 0) {
            // ESC \ takes the move as a low byte and then a high byte, so a space of 300 is sent
            // as 44, 1. When the texts reach 32 cells or more, no move is sent and the amount
            // follows the label directly.
            byteArrayOf(0x1B, 0x5C, (space%256).toByte(), (space/256).toByte())
        } else {
            byteArrayOf()
        }) + "${succeedAmountStr}".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        var refundedAmountStrLength = 0
        val refundedAmountStr = "${DecimalFormat("#.##").format(refundedAmount.toDouble()/100)}"
        for (i in 0..refundedAmountStr.length-1) {
            when(Character.UnicodeBlock.of(refundedAmountStr.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> refundedAmountStrLength += 2
                else -> refundedAmountStrLength++
            }
        }
        var refundedCountStrLength = 0
        val refundedCountStr = "${refundedCount}"
        for (i in 0..refundedCountStr.length-1) {
            when(Character.UnicodeBlock.of(refundedCountStr.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> refundedCountStrLength += 2
                else -> refundedCountStrLength++
            }
        }
        // The refund row is right-aligned the same way, measured from the refund count and the
        // refund amount.
        space = RECEIPT_MAX_WIDTH - (refundedAmountStrLength + refundedCountStrLength) * 12
        gbkBytes = "${refundedCount}".toByteArray(GBK) + (if (space > 0) {
            byteArrayOf(0x1B, 0x5C, (space%256).toByte(), (space/256).toByte())
        } else {
            byteArrayOf()
        }) + "${refundedAmountStr}".toByteArray(GBK) + ESCUtil.nextLine(2)
        result += gbkBytes

        gbkBytes = "$administratorUuid".toByteArray(GBK) + ESCUtil.nextLine(1)
        result += gbkBytes

        gbkBytes = "${DateUtils.formatDateTimeWithSeconds(Date())}".toByteArray(GBK) + ESCUtil.nextLine(5)
        result += gbkBytes

        return result
    }

    // 按显示宽度对齐输出一行：油枪、油量、单价、金额（中文及全角字符按两个宽度计）
    fun buildLineItem(oilGun: String?, volume: String?, price: String?, money: String?): ByteArray {
        // Every argument is !!-asserted, so a null throws NullPointerException before any bytes
        // are returned. Gun and volume widths are summed so that the volume's right edge lands at
        // RECEIPT_MAX_WIDTH/2: gun "3" and volume "20.00" give 6 cells, space 192 - 72 = 120, and
        // the text ends at 12 + 120 + 60 = 192.
        var result = oilGun!!.toByteArray(GBK)

        var len = 0
        for (i in 0..oilGun.length-1) {
            when(Character.UnicodeBlock.of(oilGun.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> len += 2
                else -> len++
            }
        }
        for (i in 0..volume!!.length-1) {
            when(Character.UnicodeBlock.of(volume.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> len += 2
                else -> len++
            }
        }
        var space = RECEIPT_MAX_WIDTH/2 - len * 12
        if (space > 0) {
            // ESC \ 相对横向定位
            result += byteArrayOf(0x1B, 0x5C, (space%256).toByte(), 0x00)
        }
        result += volume.toByteArray(GBK)

        len = 0
        for (i in 0..price!!.length-1) {
            when(Character.UnicodeBlock.of(price.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> len += 2
                else -> len++
            }
        }
        // The price is right-aligned 84 dots past the volume's end, at dot 276 when it fits. The
        // money field below adds 104 more and ends at dot 380. A field wider than its slot gets no
        // move and follows the previous field directly.
        space = 84 - len * 12
        if (space > 0) {
            result += byteArrayOf(0x1B, 0x5C, (space%256).toByte(), 0x00)
        }
        result += price.toByteArray(GBK)

        len = 0
        for (i in 0..money!!.length-1) {
            when(Character.UnicodeBlock.of(money.get(i))) {
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                Character.UnicodeBlock.GENERAL_PUNCTUATION,
                Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION,
                Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS-> len += 2
                else -> len++
            }
        }
        space = 104 - len * 12
        if (space > 0) {
            result += byteArrayOf(0x1B, 0x5C, (space%256).toByte(), 0x00)
        }
        result += money.toByteArray(GBK)

        result += ESCUtil.nextLine(1)

        return result
    }

    // 分隔线：一整行的 "-"（每个字符 12 点宽）
    private fun separator(): ByteArray {
        // 384 / 12 = 32 dashes fill exactly one row.
        return "-".repeat(RECEIPT_MAX_WIDTH / 12).toByteArray(GBK) + ESCUtil.nextLine(1)
    }

    // GS ( k：把二维码数据存入打印机
    private fun compatStr(content: String): ByteArray {
        // Kotlin's toByteArray() without a charset uses UTF-8, so the QR payload is not
        // GBK-encoded like the rest of the receipt.
        val data = content.toByteArray()
        // The length field counts the data plus the three bytes 0x31 0x50 0x30 that follow it; a
        // 20-byte token gives 23, sent as 23, 0.
        val length = data.size + 3
        return byteArrayOf(0x1D, 0x28, 0x6B, (length % 256).toByte(), (length / 256).toByte(), 0x31, 0x50, 0x30) + data
    }

}
