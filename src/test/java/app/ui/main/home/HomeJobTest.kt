/*
 * End-to-end tests of the home screen, the unconfirmed order list and the channel token screen.
 * Each runs on AppHost with a logged-in session against the backend's seeded orders. Each test
 * starts a new app process and drives the UI through the list, shown, row and confirm helpers.
 * After waitIdle has let the main looper and the network settle, it checks both the screen and the
 * backend's order data. The helpers default to host.fragment, the primary navigation fragment.
 * They take another fragment for the home tab, a child of the main fragment found by tag.
 */
package app.ui.main.home

import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UnconfirmedOrderAdapter
import app.ui.binding.ConfirmableOrderItemBinding
import app.ui.binding.FragmentChannelTokenBinding
import com.bumptech.glide.Glide
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.ui.main.MainFragment
import com.jalvera.fuelcard.verification.ui.order.ChannelTokenFragment
import com.jalvera.fuelcard.verification.ui.order.UnConfirmOrderListFragment
import com.jalvera.fuelcard.verification.vo.Order
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {

    private fun AppHost.list(screen: Fragment = fragment) = screen.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * The adapter's current list holds Orders; the !! fails at once if no list has been submitted.
     */
    private fun AppHost.shown(screen: Fragment = fragment) =
        (list(screen).adapter as UnconfirmedOrderAdapter).currentList!!.map { (it as Order).uuid }

    private fun AppHost.row(uuid: String, screen: Fragment = fragment): ConfirmableOrderItemBinding {
        val position = shown(screen).indexOf(uuid)
        // Scrolls and idles first so the row has a laid-out view holder; rows that are off screen
        // have none.
        list(screen).scrollToPosition(position); idle()
        val item = list(screen).findViewHolderForAdapterPosition(position)!!.itemView
        // Rows are data-bound, so the binding is read back from the item view.
        return DataBindingUtil.getBinding(item)!!
    }

    /** Taps the confirm (or show-token) button of the listed order. */
    private fun AppHost.confirm(uuid: String, screen: Fragment = fragment) = apply {
        row(uuid, screen).confirmButton.performClick()
        waitIdle()
    }

    /**
     * Reads the backend's copy of the order, which is what a confirm changes.
     */
    private fun AppHost.order(uuid: String) = backend.data.orders.first { it.uuid == uuid }

    @Test
    fun home_listsUnconfirmedOrdersAndTodaysTotals_andConfirmsOne() {
        AppHost().use { host ->
            host.loggedIn().newProcess().start()
            // The home tab is a child fragment of the main fragment, looked up by its tag.
            val home = host.fragment.childFragmentManager.findFragmentByTag("HOME")!!
            assertEquals(listOf("RF1002", "RF1001"), host.shown(home))
            val row = host.row("RF1001", home)
            assertEquals(row.order!!.statusName, row.statusText.text.toString())
            assertEquals(row.order!!.amountStr, row.amountText.text.toString())
            // The expected totals come from the same data: orders at gs-001 that are paid, not
            // refunded, and paid on today's local date.
            val today = host.backend.data.orders.filter {
                it.stationUuid == "gs-001" && it.payTime != null && it.status != StubBackend.Status.refunded &&
                    it.payTime.atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
            }
            // amount is divided by 100 to reach the unit the screen shows.
            assertTrue(host.screen(), host.screen().contains("今日订单${today.size}笔 | ${today.sumOf { it.amount } / 100}"))

            // Confirm opens a dialog, and its positive button sends the confirmation.
            host.confirm("RF1001", home)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.waitIdle()
            assertTrue(host.order("RF1001").confirmed)
            assertEquals(listOf("RF1002"), host.shown(home))

            // Makes RF1004 a paid order in the backend, then posts the new-order event; the home
            // list refetches and shows RF1004 first.
            host.order("RF1004").apply { status = StubBackend.Status.succeed; payTime = java.time.Instant.now() }
            LiveEventBus.get<Any>("event_new_order").post(Unit)
            host.waitIdle()
            assertEquals(listOf("RF1004", "RF1002"), host.shown(home))
        }
    }

    @Test
    fun unconfirmedList_confirmRemovesTheOrder() {
        AppHost().use { host ->
            host.loggedIn().newProcess().start()
            // The read-all link opens the full unconfirmed list as its own screen.
            host.click(R.id.txtReadAll)
            assertTrue(host.screen(), host.fragment is UnConfirmOrderListFragment)
            host.confirm("RF1001")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.waitIdle()
            assertTrue(host.order("RF1001").confirmed)
            assertEquals(listOf("RF1002"), host.shown())
        }
    }

    @Test
    fun channelToken_showsTheQrCode_andClosesOnceTheDriverConfirms() {
        Glide.tearDown() // a new process holds no Glide of an earlier test's application
        AppHost().use { host ->
            host.loggedIn().newProcess().start()
            // For RF1002 the button shows the token instead of confirming, which opens
            // ChannelTokenFragment.
            host.confirm("RF1002", host.fragment.childFragmentManager.findFragmentByTag("HOME")!!)
            assertTrue(host.screen(), host.fragment is ChannelTokenFragment)
            val qr = DataBindingUtil.getBinding<FragmentChannelTokenBinding>(host.fragment.requireView())!!.avatarImage
            // The QR image arrives as a TransitionDrawable whose second layer is the bitmap.
            host.waitIdle { qr.drawable is TransitionDrawable }
            assertTrue((qr.drawable as TransitionDrawable).getDrawable(1) is BitmapDrawable)
            // Two seconds of polling pass without a confirmation, and the screen stays.
            host.idle(2000).waitIdle()
            assertTrue(host.fragment is ChannelTokenFragment)
            // The driver's side confirms the order; the next poll sees it and the screen closes.
            host.order("RF1002").confirmed = true
            // After the confirmation, the next poll shows the confirmed text, and two seconds
            // later the screen is back at MainFragment.
            host.idle(2000).waitIdle()
            assertTrue(host.screen(), host.screen().contains("订单已确认"))
            host.idle(2000).waitIdle()
            assertTrue(host.screen(), host.fragment is MainFragment)
        }
    }
}
