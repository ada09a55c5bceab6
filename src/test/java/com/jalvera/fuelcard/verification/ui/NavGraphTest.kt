/*
 * Smoke test of the navigation graph. It starts a logged-in host and navigates to each top-level
 * destination in turn. One shared Bundle holds every argument any destination reads. After waiting
 * for the looper, it checks that the shown fragment has the destination's class and that its view
 * was created.
 */
package com.jalvera.fuelcard.verification.ui

import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.vo.Handover
import com.jalvera.fuelcard.verification.vo.PetrolStation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** Opens every destination of the graph with the arguments it requires; each must inflate its layout. */
    @Test
    fun everyDestinationInflates() = AppHost().use { host ->
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) } // the scan screen's beep
        host.loggedIn().newProcess().start()
        // Only the station's uuid and name are set; the rest stay null.
        val station = PetrolStation("gs-001", "城东加油站", null, null, null, null, null, null, null)
        val args = Bundle().apply {
            putString("url", host.backend.baseUrl() + "pages/service-agreement.html")
            putString("uuid", "RF1005")
            putString("orderUUID", "RF1005")
            putString("refundUUID", "RD5001")
            putString("handoverUUID", "HO-0001")
            putBoolean("isSelectMode", false)
            putParcelable("station", station)
            // The handover preview names the same station as the "station" argument.
            putParcelable("preview", Handover(0, 0, 0, null, null, null, station.name, station.uuid, null, null, null, true))
        }
        val navController = host.activity.get().navController
        // NavGraph is iterable over its direct destinations; a nested graph or a non-fragment
        // destination would fail the cast below with ClassCastException.
        for (destination in navController.graph) {
            navController.navigate(destination.id, args)
            host.waitIdle()
            assertEquals((destination as FragmentNavigator.Destination).className, host.fragment.javaClass.name)
            // The message is the destination's class name, so a failure names the screen that did
            // not inflate.
            assertNotNull(destination.className, host.fragment.view)
        }
    }
}
