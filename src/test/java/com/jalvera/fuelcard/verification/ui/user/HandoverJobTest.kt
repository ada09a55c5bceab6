/*
 * Drives the handover flow end to end in a Robolectric-hosted app against a stub backend. It first
 * works out the expected order count and amount from the stub data. It then checks the preview
 * screen, submits a remark, follows the new handover into its order list and opens one order's
 * detail. Each step clicks a view and waits for the main looper before asserting on the current
 * fragment.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HandoverDetailBinding
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend.Status
import java.text.DecimalFormat

@RunWith(RobolectricTestRunner::class)
class HandoverJobTest {

    /** User center -> handovers -> menu: preview of the orders since the last handover -> remark, submit -> the new handover's orders -> an order. */
    @Test
    fun handoverSumsTheOrdersSinceTheLastOneAndListsThem() = AppHost().use { host ->
        host.loggedIn().newProcess().start()
        host.activity.get().findViewById<View>(R.id.actionUserCenter).performClick()
        host.waitIdle()
        host.click(R.id.txtHandover)
        // The latest handover's end time bounds the window: orders paid after it at station gs-001
        // and not refunded form the expected set. They are sorted newest payment first, so
        // orders[0] is the order opened at the end.
        val since = host.backend.data.handovers.maxOf { it.toTime }
        val orders = host.backend.data.orders.filter {
            it.stationUuid == "gs-001" && it.payTime != null && it.payTime > since && it.status != Status.refunded
        }.sortedByDescending { it.payTime }
        // Amounts are summed in cents and shown in yuan with trailing zeros dropped, e.g. 12350
        // cents becomes 123.5 and the expected text is "¥123.5".
        val amount = "¥" + DecimalFormat("#.##").format(orders.sumOf { it.amount } / 100.0)

        shadowOf(host.activity.get()).clickMenuItem(R.id.actionHandover)
        host.waitIdle()
        assertTrue(host.screen(), host.fragment is HandoverDetailFragment)
        val preview = DataBindingUtil.getBinding<HandoverDetailBinding>(host.fragment.requireView())!!
        assertEquals(orders.size.toString(), preview.countText.text.toString())
        assertEquals(amount, preview.amountText.text.toString())

        preview.editText.setText("交班备注")
        preview.button.performClick()
        // Submitting goes through the backend and then navigation, so the test drains the looper,
        // advances 100 ms and drains it again before checking the screen.
        host.waitIdle().idle(100).waitIdle()
        assertTrue(host.screen(), host.fragment is HandoverFragment)
        val created = host.backend.data.handovers.last()
        assertEquals("交班备注", created.remark)
        val list = host.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, list.adapter!!.itemCount)

        list.getChildAt(0).performClick()
        host.waitIdle()
        assertTrue(host.screen(), host.fragment is HandoverOrdersFragment)
        assertTrue(host.screen(), host.screen().contains("备注：交班备注"))
        val rows = host.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The order list has one row more than the orders, and tapping child 1 must open
        // orders[0], so the extra row sits before the orders.
        assertEquals(orders.size + 1, rows.adapter!!.itemCount)

        rows.getChildAt(1).performClick()
        host.waitIdle()
        // The detail is found through the navigation back stack, and its "uuid" argument tells
        // which order was opened.
        val detail = NavHostFragment.findNavController(host.fragment).getBackStackEntry(R.id.orderDetailFragment)
        assertEquals(orders[0].uuid, detail.arguments!!.getString("uuid"))
    }
}
