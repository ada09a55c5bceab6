package com.jalvera.fuelcard.verification.ui.order

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.backend.StubBackend.Status
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class OrderRecordsJobTest {
    /**
     * Reads the list from the fragment shown now, so it must be called after each navigation has
     * settled.
     */
    private fun AppHost.list(id: Int = R.id.recyclerView) = fragment.requireView().findViewById<RecyclerView>(id)

    /**
     * Depth-first, children in order; returns the first shown TextView with exactly this text, or
     * null.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun AppHost.tap(text: String) = apply {
        var view = find(fragment.requireView(), text)!!
        // Climbs from the text to the nearest clickable ancestor; reaching the view root without
        // one fails with ClassCastException, since the root's parent is not a View.
        while (!view.isClickable) view = view.parent as View
        view.performClick(); waitIdle()
    }

    private fun AppHost.confirmDialog() = apply {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); waitIdle()
    }

    private fun AppHost.order(uuid: String) = backend.data.orders.first { it.uuid == uuid }

    @Test
    fun recordsInPagesNarrowedByStatus() {
        AppHost().use { host ->
            // 8 seed orders and 6 older canceled ones: more than one page of 10
            repeat(6) { i ->
                host.backend.data.orders.add(StubBackend.Order().apply {
                    // Uuids RF900 to RF905, all canceled, created 3 to 8 days ago.
                    uuid = "RF90$i"; stationUuid = "gs-001"; eCardUuid = "ec-001"; refuelToken = "ERT-90$i"
                    cardNumber = "1000113300001234"; status = Status.canceled
                    createTime = Instant.now().minus(Duration.ofDays(3L + i))
                })
            }
            host.loggedIn().newProcess().start()
            host.click(R.id.txtOrderList)
            // 14 orders in all, but only the first page of 10 is loaded.
            assertEquals(10, host.list().adapter!!.itemCount)
            host.list().scrollToPosition(9)
            host.waitIdle()
            // Scrolling to the last loaded row fetches the next page: 10 + 4 = 14.
            assertEquals(14, host.list().adapter!!.itemCount)

            shadowOf(host.activity.get()).clickMenuItem(R.id.actionFilter)
            host.waitIdle()
            // "加油成功" is the label shown for succeed orders (see the last test); searching with it
            // returns to the list with 3 matching orders.
            host.tap("加油成功").click(R.id.btnSearch)
            assertTrue(host.screen(), host.screen().startsWith("OrderListFragment"))
            assertEquals(3, host.list().adapter!!.itemCount)
        }
    }

    @Test
    fun detailPaysPrintsAndConfirms() {
        AppHost().use { host ->
            host.order("RF1004").usesChannelToken = true
            host.loggedIn().newProcess().start()
            host.click(R.id.txtOrderList).tap("RF1004")
            assertTrue(host.screen(), host.screen().contains("待支付"))

            // The force action sets the order to succeed on the backend after its dialog is
            // confirmed.
            host.tap("强制核销").confirmDialog()
            assertEquals(Status.succeed, host.order("RF1004").status)
            // A paid channel-token order first shows its token to the driver.
            assertTrue(host.screen(), host.fragment is ChannelTokenFragment)
            // Back returns from the token screen to the detail, where the print button is.
            host.activity.get().onBackPressed(); host.waitIdle()
            host.tap("打印小票")
            val receipt = host.printer.text()
            // The order number and 360 must both appear on the printed receipt.
            assertTrue(receipt, receipt.contains("RF1004") && receipt.contains("360"))
            // GS ( k stores the backend's channel token as the QR code's data.
            assertTrue(receipt, receipt.contains("1P0${host.order("RF1004").channelToken}\u001D(k"))

            // Confirming marks the order confirmed on the backend, and the detail then shows
            // "已确认".
            host.tap("确认核销").confirmDialog()
            assertTrue(host.order("RF1004").confirmed)
            assertTrue(host.screen(), host.screen().contains("已确认"))
        }
    }

    @Test
    fun detailPollsWhilePaymentPending() {
        AppHost().use { host ->
            host.loggedIn().newProcess().start()
            host.click(R.id.txtOrderList).tap("RF1004")
            // The status changes on the backend while the detail is open; idle(1000) gives the
            // detail's poll time to fetch it.
            host.order("RF1004").apply { status = Status.succeed; payTime = Instant.now() }
            host.idle(1000).waitIdle()
            assertTrue(host.screen(), host.screen().contains("加油成功"))
        }
    }
}
