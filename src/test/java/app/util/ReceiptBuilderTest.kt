/*
 * Builds receipts with ReceiptBuilder from Order values and searches the resulting bytes for
 * GBK-encoded text mixed with printer command bytes. bytes flattens strings, single bytes and byte
 * arrays into one sequence, and assertHolds requires that sequence to appear contiguously. Each
 * check therefore fixes both the text and the layout commands between the pieces.
 */
package app.util

import com.jalvera.fuelcard.verification.vo.Order
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class ReceiptBuilderTest {

    /**
     * Prices and amounts are in cents and volume in thousandths: oilPrice 750 prints as 7.5 and
     * oilVolume 35500 as 35.5.
     */
    private fun order(uuid: String, amount: Int, succeeded: Boolean, refunded: Boolean) = Order(
        uuid = uuid, stationUuid = "st-1", station = null, fuelCard = null, fuelCardNo = null,
        refundOrders = null, stationName = "东门加油站", eCard = null, oilTypeName = "92#汽油",
        oilPrice = 750, oilDiscountPrice = null, oilGunNo = 3, oilVolume = 35500, amount = amount,
        payAmount = amount, statusKey = null, statusName = "", isSucceed = succeeded, isCanceled = false,
        shouldRefresh = false, canPatchAmount = false, canPay = false, canCancel = false,
        canConfirm = false, isConfirmed = true, canShowChannelToken = false, isRefundAuditing = false,
        isRefunded = refunded, canRechargeFuelCard = false, createTime = Date(1796085000000L),
        tradeTime = null, cancelTime = null, refundTime = if (refunded) Date(1796088600000L) else null,
        printTime = null
    )

    /**
     * An Int part contributes only its low byte, and a part that is neither String nor Int must be
     * a ByteArray.
     */
    private fun bytes(vararg parts: Any): ByteArray = parts.fold(byteArrayOf()) { all, part ->
        all + when (part) {
            is String -> part.toByteArray(charset("GBK"))
            is Int -> byteArrayOf(part.toByte())
            else -> part as ByteArray
        }
    }

    /**
     * Plain search that returns the first match; a part longer than the receipt gives an empty
     * range and -1.
     */
    private fun ByteArray.indexOf(part: ByteArray): Int =
        (0..size - part.size).firstOrNull { start -> part.indices.all { this[start + it] == part[it] } } ?: -1

    private fun assertHolds(receipt: ByteArray, vararg parts: Any) {
        val part = bytes(*parts)
        // On failure, the message shows the expected part decoded back to text.
        assertTrue(String(part, charset("GBK")), receipt.indexOf(part) >= 0)
    }

    @Test
    fun orderReceiptHoldsTheOrderLinesTheirLayoutAndTheQrCode() {
        val order = order("ro-42", 26625, succeeded = true, refunded = false)
        // tok-7 is five bytes, so the QR store command below carries length 8, 0: five plus three,
        // low byte first.
        order.channelToken = "tok-7"

        val receipt = ReceiptBuilder.buildOrderReceipt(order, "card-9", "user-5")

        assertHolds(receipt, "东门加油站", 0x0A, "-".repeat(32), 0x0A)
        // Gun, volume, price and amount in columns: ESC \ moves right by the dots left over, a
        // Chinese character counting two 12-dot widths.
        assertHolds(receipt, order.createTimeStr3, 0x0A, "3号枪", 0x1B, 0x5C, 84, 0, "35.5",
            0x1B, 0x5C, 48, 0, "7.5", 0x1B, 0x5C, 32, 0, "266.25", 0x0A)
        // Oil type, order uuid, card and user, each on its own line.
        assertHolds(receipt, "92#汽油", 0x0A, "ro-42", 0x0A, "card-9", 0x0A, "user-5", 0x0A)
        // GS ( k: store the token as QR data, then print it.
        assertHolds(receipt, 0x1D, 0x28, 0x6B, 8, 0, 0x31, 0x50, 0x30, "tok-7",
            0x1D, 0x28, 0x6B, 3, 0, 0x31, 0x51, 0x30, 0x0A)
        // The receipt ends with at least five line feeds.
        assertTrue(receipt.takeLast(5).all { it == 0x0A.toByte() })

        order.channelToken = null
        // Without a token, no GS ( k command appears at all.
        assertEquals(-1, ReceiptBuilder.buildOrderReceipt(order, "card-9", "user-5").indexOf(bytes(0x1D, 0x28, 0x6B)))
    }

    @Test
    fun dailyReceiptTotalsTheSucceededAndTheRefundedOrders() {
        // The two succeeded orders total 100 + 25.5 = 125.5; the refunded 50 is counted apart.
        val orders = listOf(
            order("ro-1", 10000, succeeded = true, refunded = false),
            order("ro-2", 2550, succeeded = true, refunded = false),
            order("ro-3", 5000, succeeded = false, refunded = true)
        )

        // Null for the two arguments between the orders and the station name.
        val receipt = ReceiptBuilder.buildDailyReceipt(orders, null, null, "东门加油站", "user-5")

        // A refund prints a second, negative line under its order.
        assertHolds(receipt, "3号枪", 0x1B, 0x5C, 72, 0, "-35.5", 0x1B, 0x5C, 48, 0, "7.5", 0x1B, 0x5C, 68, 0, "-50", 0x0A)
        // "实际交易成功：2" is 15 widths and "125.5" 5, so 384 - 20 * 12 = 144 dots between them.
        assertHolds(receipt, "实际交易成功：2", 0x1B, 0x5C, 144, 0, "125.5", 0x0A)
        // One refund of 50: 384 - 3 * 12 = 348 dots, sent low byte first.
        assertHolds(receipt, "1", 0x1B, 0x5C, 92, 1, "50", 0x0A, 0x0A)
    }
}
