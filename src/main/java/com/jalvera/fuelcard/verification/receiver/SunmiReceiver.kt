/*
 * Starts NoticeService on any broadcast it receives, logging the action but never checking it. A
 * partial wake lock with a 5-second timeout is held around the start call.
 */
package com.jalvera.fuelcard.verification.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.log.LogFacade
import com.jalvera.fuelcard.verification.service.NoticeService

class SunmiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogFacade.verbose("onReceive:${intent?.action}")
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val wakeLock =
            powerManager?.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "com.jalvera.fuelcard.verification:wake_lock"
            )
        wakeLock?.acquire(5000)
        context?.let { NoticeService.startService(it) }
        wakeLock?.release()
    }
}
