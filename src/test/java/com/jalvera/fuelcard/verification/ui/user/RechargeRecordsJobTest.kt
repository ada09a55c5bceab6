/*
 * Checks the recharge records list reached from the user center: its ordering and amount format,
 * the dial icon and row tap, the empty layout with pull-to-refresh, and a completed-recharge
 * notification whose tap reopens the list. Recharges are added straight into the stub backend's
 * data, all at station gs-001 with the same employee, card and e-card. The UI is then read through
 * each row's data binding.
 */
package com.jalvera.fuelcard.verification.ui.user

import android.app.NotificationManager
import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RechargeRecordBinding
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.service.NoticeService
import com.jalvera.fuelcard.verification.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.StubBackend
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
class RechargeRecordsJobTest {

    /**
     * Adds a completed recharge with amount in cents. Both create and complete time are set
     * minutesAgo before now, so larger values sort lower in a newest-first list.
     */
    private fun AppHost.recharge(uuid: String, order: String, amount: Int, minutesAgo: Long) {
        backend.data.recharges.add(StubBackend.Recharge().also {
            it.uuid = uuid; it.stationUuid = "gs-001"; it.employeeUuid = "emp-0001"; it.cardNumber = "1000113300001234"
            it.orderUuid = order; it.eCardUuid = "ec-001"; it.amount = amount
            it.createTime = Instant.now().minusSeconds(minutesAgo * 60); it.completeTime = it.createTime
        })
    }

    /** From the user center's "recharge records" entry. */
    private fun openRecords(host: AppHost): View {
        host.loggedIn().newProcess().start()
        host.click(R.id.actionUserCenter)
        host.click(R.id.txtRechargeRecords)
        return host.fragment.requireView()
    }

    /**
     * Collects the binding of each row currently attached to the list, in on-screen order.
     */
    private fun rows(view: View) = view.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { DataBindingUtil.getBinding<RechargeRecordBinding>(list.getChildAt(it))!! }
    }

    @Test
    fun theRecordsListNewestFirstAndATapOpensItsOrder() {
        AppHost().use { host ->
            host.recharge("FO-OLD", "RF1006", 12000, 120)
            host.recharge("FO-NEW", "RF1001", 5050, 10)
            val view = openRecords(host)

            val rows = rows(view)
            // 5050 cents shows as "50.5" and 12000 as "120", with trailing zeros dropped. The
            // 10-minute-old record comes before the 120-minute one.
            assertEquals(listOf("50.5", "120"), rows.map { it.titleText.text.toString() })
            assertEquals(View.GONE, view.findViewById<View>(R.id.emptyLayout).visibility)

            // The icon starts a dial intent rather than navigating, so the intent is taken from
            // the application shadow.
            rows[0].iconView.performClick()
            val dial = shadowOf(host.app).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals("tel:13900001111", dial.dataString)

            // Tapping the row itself opens the order detail for the recharge's order, RF1001.
            rows[0].root.performClick()
            host.waitIdle()
            val screen = host.screen()
            assertTrue(screen, screen.startsWith("OrderDetailFragment") && "RF1001" in screen)
        }
    }

    @Test
    fun aStationWithoutRechargesShowsTheEmptyLayoutUntilARefreshFindsOne() {
        AppHost().use { host ->
            val view = openRecords(host)
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyLayout).visibility)

            // This recharge is added after the list was loaded, so it can only appear through a
            // refresh.
            host.recharge("FO-1", "RF1001", 3000, 1)
            // SwipeRefreshLayout has no public call that fires its listener, so the private
            // mListener field is read by reflection and onRefresh is called as a pull would.
            val refresh = view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
                .apply { isAccessible = true }.get(refresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            host.waitIdle()
            assertEquals(View.GONE, view.findViewById<View>(R.id.emptyLayout).visibility)
            assertEquals(listOf("30"), rows(view).map { it.titleText.text.toString() })
        }
    }

    @Test
    fun theCompletedRechargeNotificationOpensTheRecords() {
        AppHost().use { host ->
            host.recharge("FO-1", "RF1001", 3000, 1)
            host.loggedIn().newProcess().start()
            // Stores the seeded recharge uuid as a JSON array under "fuel_card_recharge_uuid"
            // before the service starts.
            PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("fuel_card_recharge_uuid", "[\"FO-1\"]").apply()
            // NoticeService is started by hand and works in the background. The loop polls for up
            // to 10 s, sleeping 10 ms and draining the looper each time, until a notification with
            // the success title appears.
            Robolectric.buildService(NoticeService::class.java).create().startCommand(0, 1)
            val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
            val title = host.app.getString(R.string.fuel_card_recharge_success)
            val end = System.currentTimeMillis() + 10_000
            while (notifications.allNotifications.none { shadowOf(it).contentTitle == title } && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                host.idle()
            }

            // The notification's PendingIntent keeps the Intent it would fire. The old activity is
            // torn down and a new MainActivity is built with that intent, as a tap would do.
            val tap = shadowOf(notifications.allNotifications.first { shadowOf(it).contentTitle == title }.contentIntent).savedIntent
            host.activity.pause().stop().destroy()
            host.activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup()
            host.waitIdle()
            val screen = host.screen()
            // The tap must land on the records list showing the 30-yuan recharge.
            assertTrue(screen, screen.startsWith("RechargeRecordsFragment") && "30" in screen)
        }
    }
}
