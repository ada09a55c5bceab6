package com.jalvera.fuelcard.verification

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (see README): launches the app against the stand-ins and prints the screen it shows. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        AppHost().use { host ->
            host.start()
            println(host.screen())
            host.idle(1000).waitIdle()
            println(host.screen())
        }
    }
}
