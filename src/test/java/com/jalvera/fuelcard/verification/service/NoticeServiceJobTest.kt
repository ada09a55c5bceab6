package com.jalvera.fuelcard.verification.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.bluetooth.BluetoothManager
import android.os.ParcelUuid
import android.os.SystemClock
import android.preference.PreferenceManager
import app.api.BackendApi
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.db.AppDatabase
import com.jalvera.fuelcard.verification.vo.AutoPrintSwitch
import com.jalvera.fuelcard.verification.vo.Order
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class NoticeServiceJobTest {
    /**
     * Closed after every test by stop().
     */
    private val host = AppHost()
    private lateinit var service: ServiceController<NoticeService>
    /**
     * The number of polls the service has completed, as it stores it under "for_index"; 0 before
     * the first.
     */
    private val polls get() = PreferenceManager.getDefaultSharedPreferences(host.app).getInt("for_index", 0)

    /** The service's alarm goes off: AlarmReceiver starts the service, and the system hands it the start command. */
    private fun alarm(startId: Int) {
        // peekNextScheduledAlarm() returns null when the service scheduled nothing, and the !!
        // then fails the test.
        val alarms = shadowOf(host.app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm must be due about 30 s from now (within 1 s), matching the requestInterval of
        // 30 set in the first test.
        assertEquals(30_000.0, (alarm.triggerAtTime - SystemClock.elapsedRealtime()).toDouble(), 1000.0)
        alarms.fireAlarm(alarm)
        // Idling lets AlarmReceiver handle the fired alarm and record the service start; that
        // recorded intent is then passed to onStartCommand by hand.
        host.idle()
        service.get().onStartCommand(shadowOf(host.app).nextStartedService, 0, startId)
    }

    /** Runs the main looper until the condition holds (the service works on its own threads). */
    private fun awaitThat(condition: () -> Boolean) {
        // Allows 20 s; the final assert reports a timeout as a failure instead of waiting forever.
        val end = System.currentTimeMillis() + 20_000
        while (!synchronized(host.backend) { condition() } && System.currentTimeMillis() < end) host.idle().also { Thread.sleep(10) }
        assertTrue(synchronized(host.backend) { condition() })
    }

    @After
    fun stop() = host.close()

    @Test
    fun newOrdersPostEventAndAreAutoPrintedOnce() {
        // A 30 s poll interval, which alarm() checks against the scheduled trigger time.
        host.backend.data.config.requestInterval = 30
        host.loggedIn().newProcess().start()
        val events = mutableListOf<Any?>()
        LiveEventBus.get<Any>("event_new_order").observeForever { events += it }
        val dao = AppDatabase.getInstance(host.app)
        // Room refuses the main thread, so the switch for gs-001 is written on a worker thread
        // that is joined before the service starts.
        thread { dao.printedOrderDao().insert(AutoPrintSwitch("gs-001", true)) }.join()
        // RF1002 is confirmed through a channel token.
        val orders = host.backend.data.orders.filter { it.uuid == "RF1001" || it.uuid == "RF1002" }
        // With every order confirmed, the first poll posts one event and the second, seeing
        // nothing new, posts none.
        synchronized(host.backend) { host.backend.data.orders.forEach { it.confirmed = true } }

        service = host.noticeService()
        service.startCommand(0, 1)
        awaitThat { polls == 1 }
        host.idle()
        assertEquals(1, events.size)
        alarm(2)
        awaitThat { polls == 2 }
        host.idle()
        assertEquals("nothing changed, nothing posted", 1, events.size)

        // Clearing confirmed on RF1001 and RF1002 makes the next poll treat them as orders to
        // print and confirm.
        synchronized(host.backend) { orders.forEach { it.confirmed = false } }
        alarm(3)
        // The service sets confirmed back through the backend, so this waits until both orders are
        // printed and confirmed.
        awaitThat { orders.all { it.confirmed } }
        assertEquals(2, events.size)
        assertEquals(2, host.printer.jobs().size)
        val receipts = host.printer.text()
        // "1P0" ends the GS ( k store-data command (cn 49, fn 80, m 48), so the channel token is
        // the QR data itself, followed directly by the next GS ( k command.
        assertTrue(receipts, receipts.contains("RF1001") && receipts.contains("1P0${orders[1].channelToken}\u001D(k"))
        orders.forEach { assertNotNull(it.printTime) }
        // The local row goes once the confirm has been answered.
        awaitThat { var rows: List<Order>? = null; thread { rows = dao.orderDao().findByStation("gs-001") }.join(); rows!!.isEmpty() }
    }

    @Test
    fun completedRechargeRaisesNotification() {
        host.loggedIn().newProcess().start()
        host.backend.data.rechargeSeconds = 0
        var uuid: String? = null
        // The recharge is made on a worker thread and joined; its uuid is then passed to the
        // service as the recharge screen passes it.
        thread { uuid = BackendApi.FACTORY.getApi().rechargeFuelCard("gs-001", "RF1006", 10000, 0).execute().body()!!.uuid }.join()
        service = host.noticeService()
        // As the recharge screen starts it once the recharge is made.
        service.get().onStartCommand(android.content.Intent(host.app, NoticeService::class.java).putExtra("recharge_fuel_card_uuid", uuid), 0, 1)

        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        val title = host.app.getString(R.string.fuel_card_recharge_success)
        // Waits for a notification whose title is the recharge-success string.
        awaitThat { notifications.allNotifications.any { it.extras.getString("android.title") == title } }
        val notification = notifications.allNotifications.first { it.extras.getString("android.title") == title }
        assertEquals("充值成功", notification.extras.getString("android.text"))
        // The notification the service passed to startForeground must be among those posted.
        assertTrue(notifications.allNotifications.contains(shadowOf(service.get()).lastForegroundNotification))
        // The list of recharges still being watched, kept as JSON under "fuel_card_recharge_uuid",
        // is empty once this one has completed.
        assertEquals("[]", PreferenceManager.getDefaultSharedPreferences(host.app).getString("fuel_card_recharge_uuid", null))
        // Opening it shows the recharge records: RechargeRecordsJobTest.
    }

    @Test
    fun serviceAdvertisesTheStationOverBle() {
        host.loggedIn().newProcess().start()
        // One start command is enough for the service to begin advertising.
        host.noticeService().startCommand(0, 1)
        val advertiser = host.app.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeAdvertiser
        val data = shadowOf(advertiser).lastAdvertisingData
        // The advertisement must carry exactly this service UUID and nothing else.
        val uuid = ParcelUuid.fromString("c39a8673-edc2-4fb1-bb57-c8b0cf67bda6")
        assertEquals(listOf(uuid), data.serviceUuids)
        // The station's uuid as a long, 0 when it is not a number ("gs-001").
        assertArrayEquals(ByteArray(8), data.serviceData[uuid])
    }
}
