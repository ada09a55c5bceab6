package com.jalvera.fuelcard.verification.ui.order

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend.RefundStatus
import stubs.backend.StubBackend.Status

@RunWith(RobolectricTestRunner::class)
class RefundAuditJobTest {
    /**
     * Depth-first; returns the first shown TextView whose text is exactly text, or null.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * root defaults to the current fragment's view; a dialog fragment's view can be passed
     * instead.
     */
    private fun AppHost.tap(text: String, root: View = fragment.requireView()) = apply {
        var view = find(root, text)!!
        // Climbs to the nearest clickable ancestor, as the text itself is usually not clickable.
        while (!view.isClickable) view = view.parent as View
        view.performClick(); waitIdle()
    }

    /**
     * Counts rows of whichever fragment is shown, so it needs that fragment to have a
     * recyclerView.
     */
    private fun AppHost.listSize() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount

    private fun AppHost.openRefund() = apply {
        loggedIn().newProcess().start()
        click(R.id.txtRefund)
        // Exactly one refund waits for audit before the test acts.
        assertEquals(1, listSize())
        tap("RF1005")
    }

    private fun AppHost.back() = apply { activity.get().onBackPressed(); waitIdle() }

    @Test
    fun acceptRefund() {
        AppHost().use { host ->
            var accepted = false
            // Records that accepting posted the refund-accepted event on the bus.
            LiveEventBus.get<Any>("event_order_refund_accepted").observeForever { accepted = true }
            host.openRefund().tap("同意退款")
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.waitIdle()
            val order = host.backend.data.orders.first { it.uuid == "RF1005" }
            assertEquals(RefundStatus.refunded, order.refunds[0].status)
            // Accepting sets both the refund and its order to refunded.
            assertEquals(Status.refunded, order.status)
            assertTrue(accepted)
            assertTrue(host.screen(), host.screen().contains("已退款"))
            host.back()
            // The accepted refund no longer appears in the list.
            assertEquals(0, host.listSize())
        }
    }

    @Test
    fun rejectRefundNeedsReason() {
        AppHost().use { host ->
            host.openRefund().tap("拒绝退款")
            val refund = host.backend.data.orders.first { it.uuid == "RF1005" }.refunds[0]
            // Committing without a reason shows a prompt and leaves the refund auditing.
            host.click(R.id.btnCommit)
            assertTrue(host.screen(), host.screen().contains("请选择拒绝原因"))
            assertEquals(RefundStatus.auditing, refund.status)

            host.click(R.id.lytSelectReason)
            // The reason picker is a child dialog fragment of the audit screen, found by its tag.
            val dialog = host.fragment.childFragmentManager.findFragmentByTag("tag_reason_choose") as DialogFragment
            // The reason is tapped inside the dialog's own view, which is not part of the
            // fragment's view.
            host.tap("司机信息不符", dialog.requireView())
            host.fragment.requireView().findViewById<EditText>(R.id.editDesc).setText("车牌不符")
            host.click(R.id.btnCommit)
            // The chosen reason and the typed description reach the backend with the rejection.
            assertEquals(RefundStatus.rejected, refund.status)
            assertEquals("司机信息不符", refund.auditReason)
            assertEquals("车牌不符", refund.auditDescription)
            // After rejecting, the screen returns to the order detail.
            assertTrue(host.screen(), host.screen().startsWith("OrderDetailFragment"))
            host.back()
            assertEquals(0, host.listSize())
        }
    }
}
