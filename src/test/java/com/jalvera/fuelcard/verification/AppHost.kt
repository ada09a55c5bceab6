package com.jalvera.fuelcard.verification

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.api.BackendApi
import app.data.repository.ConfigRepository
import app.data.repository.OrderRepository
import app.data.repository.SessionRepository
import app.data.repository.VerificationViewModel
import com.jalvera.fuelcard.verification.db.AppDatabase
import com.jalvera.fuelcard.verification.service.NoticeService
import com.jalvera.fuelcard.verification.ui.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.StubBackend
import stubs.printer.PrinterStandIn
import java.io.Closeable
import java.time.Duration

/**
 * Does the host's part under Robolectric: starts the backend and printer stand-ins, points the app
 * at the backend, and starts the app as a fresh process would (VerificApplication, then MainActivity).
 */
class AppHost : Closeable {
    val app = RuntimeEnvironment.getApplication() as VerificApplication
    val backend: StubBackend = StubBackend.start()
    val printer: PrinterStandIn = PrinterStandIn.install(app)
    lateinit var activity: ActivityController<MainActivity>
    private val services = mutableListOf<ServiceController<NoticeService>>()

    init {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        System.setProperty("verification.api.url", backend.baseUrl())
        newProcess()
    }

    /** Saves a session for the seed's employee (and station and card) as a former login would have. */
    fun loggedIn(station: String? = "gs-001", card: String? = "1000113300001234") = apply {
        val token = "session-of-${backend.data.employees[0].phone}"
        backend.tokens[token] = backend.data.employees[0]
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putInt("agreement_version", 1)
            .putString("session", token).putString("last_station", station).putString("last_card", card).apply()
    }

    /** Drops what lived in the process (the app's singletons), then runs the app's start again. */
    fun newProcess() = apply {
        if (::activity.isInitialized) activity.pause().stop().destroy()
        listOf(VerificationViewModel::class.java, ConfigRepository::class.java, OrderRepository::class.java,
            SessionRepository::class.java, AppDatabase::class.java).forEach { type ->
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        BackendApi.Factory.instance = null
        app.onCreate()
    }

    /** Launches MainActivity and waits past the welcome screen. */
    fun start() = apply {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(2100)
        waitIdle()
    }

    /** Runs the main looper for the given time, then lets the network answer. */
    fun idle(millis: Long = 0) = apply { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)) }

    /** Lets the main looper and the network run until nothing is left to do (or until the condition holds). */
    fun waitIdle(timeoutMillis: Long = 5000, until: () -> Boolean = { false }) = apply {
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        while (System.currentTimeMillis() < end && !until() && quiet < 20) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) quiet++ else quiet = 0
            looper.idle()
            Thread.sleep(10)
        }
    }

    val fragment: Fragment
        get() = (activity.get().supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** The shown screen: its title and every visible text, as a user reads it. */
    fun screen(): String {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is Toolbar && view.title != null) texts += view.title.toString()
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.get().window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts += "[dialog]"; walk(it.window!!.decorView) }
        return fragment.javaClass.simpleName + ": " + texts.joinToString(" | ")
    }

    fun click(id: Int) = apply {
        fragment.requireView().findViewById<View>(id).performClick()
        waitIdle()
    }

    /**
     * Creates NoticeService as the system does for a start the app asked for (startService only
     * records the intent here) and lets the printer connect. close() destroys it, which ends its print
     * queue.
     */
    fun noticeService(intent: Intent? = shadowOf(app).nextStartedService): ServiceController<NoticeService> =
        Robolectric.buildService(NoticeService::class.java, intent).create().also { services += it; idle() }

    override fun close() {
        services.forEach { it.destroy() }
        activity.pause().stop().destroy()
        backend.close()
    }
}
