/*
 * Runs one step of a self-repeating alarm. Each broadcast starts NoticeService and then schedules
 * the next broadcast to this same receiver as an exact wakeup alarm, so every delivery arms the
 * following one. A partial wake lock is held around the work. The delay is read from
 * ConfigRepository on each run, so a changed interval applies from the next alarm on.
 */
package com.jalvera.fuelcard.verification.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.os.SystemClock
import app.data.repository.ConfigRepository
import app.log.LogFacade
import com.jalvera.fuelcard.verification.service.NoticeService

class AlarmReceiver : BroadcastReceiver() {
    lateinit var configRepository: ConfigRepository

    override fun onReceive(context: Context?, intent: Intent?) {
        // Assigned before the lateinit field is read below; reading it unassigned would throw.
        configRepository = ConfigRepository.getInstance()
        LogFacade.verbose("onReceive => action:${intent?.action}")
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val wakeLock =
            powerManager?.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "com.jalvera.fuelcard.verification:wake_lock"
            )
        // The 5000 ms timeout lets the lock lapse by itself if the release at the end is never
        // reached.
        wakeLock?.acquire(5000)
        // Configured interval is in seconds; fall back to 10 seconds when absent
        val alarmMillis = configRepository.eCardOrderRequestInterval?.let { it * 1000 }
        context?.let { ctx ->
            val client = ctx.applicationContext
            NoticeService.startService(client)
            val alarmManager =
                ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The fixed request code 1 and the same target intent always resolve to one
            // PendingIntent, so each new alarm replaces the pending one instead of adding another.
            val sender = PendingIntent.getBroadcast(
                ctx,
                1,
                Intent(ctx, AlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            // From API 23, this call lets the alarm fire in Doze idle; older devices fall back to
            // plain setExact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (alarmMillis ?: 10000),
                    sender
                )
            else alarmManager.setExact(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + (alarmMillis ?: 10000),
                sender,
            )
        }
        wakeLock?.release()
    }
}
