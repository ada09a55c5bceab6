/*
 * Handles download-complete broadcasts by checking the download whose id is stored under
 * "download_id" in the default shared preferences. If DownloadManager lists that download as
 * successful, it opens the package installer on the downloaded file. It then stops
 * DownloadService, whose lifetime bounds this receiver's registration. The broadcast's own
 * download id is not read, so any completed download triggers this check.
 */
package com.jalvera.fuelcard.verification.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import app.log.LogFacade
import com.jalvera.fuelcard.verification.service.DownloadService

class DownloadBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LogFacade.verbose("onReceive")
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent?.action) {
            LogFacade.verbose("ACTION_DOWNLOAD_COMPLETE")
            context?.let { context ->
                val downloadID = PreferenceManager.getDefaultSharedPreferences(context)
                    .getLong("download_id", 0L)
                // 0 is the preference default, meaning no download id has been stored, so nothing
                // is queried.
                if (downloadID != 0L) {
                    val downloadManager =
                        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val query = DownloadManager.Query().apply {
                        setFilterById(downloadID)
                        // With both filters, the cursor has a row only if the stored download
                        // finished successfully; pending or failed downloads give an empty cursor
                        // and nothing happens.
                        setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
                    }
                    val cursor = downloadManager.query(query)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            val uri = downloadManager.getUriForDownloadedFile(downloadID)
                            val install = Intent(Intent.ACTION_INSTALL_PACKAGE)
                            // The read grant lets the installer open the content URI, and NEW_TASK
                            // is needed because a receiver context is not an activity.
                            install.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                            install.setDataAndType(uri, "application/vnd.android.package-archive")
                            context.startActivity(install)
                            // Stopping the service runs its onDestroy, which unregisters this
                            // receiver.
                            context.stopService(Intent(context, DownloadService::class.java))
                        }
                        // Closed whether or not a row was found.
                        cursor.close()
                    }
                }
            }
        }
    }
}
