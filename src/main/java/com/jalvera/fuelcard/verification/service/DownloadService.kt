/*
 * Keeps a DownloadBroadcastReceiver registered for download-complete broadcasts for as long as
 * this started, unbound service lives. The receiver stops the service once it has launched the
 * install.
 */
package com.jalvera.fuelcard.verification.service

import android.app.DownloadManager
import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import com.jalvera.fuelcard.verification.receiver.DownloadBroadcastReceiver

class DownloadService : Service() {

    val downloadReceiver = DownloadBroadcastReceiver()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        registerReceiver(downloadReceiver, intentFilter)
    }

    override fun onDestroy() {
        // It must be the same instance registered in onCreate, so the registration is paired with
        // this removal.
        unregisterReceiver(downloadReceiver)
        super.onDestroy()
    }
}
