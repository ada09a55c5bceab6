package com.jalvera.fuelcard.verification.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.service.DownloadService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UpgradeJobTest {

    /**
     * Robolectric's shadowed DownloadManager, which records every enqueued request.
     */
    private fun AppHost.downloads() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Returns null when no fragment with that tag is shown.
     */
    private fun AppHost.dialog(tag: String) = activity.get().supportFragmentManager.findFragmentByTag(tag)

    /** Starts logged in with the stand-in offering version 2; forced when the app's 1 is below its minimum. */
    private fun AppHost.startWithNewVersion(forced: Boolean) = apply {
        backend.data.version.versionCode = 2
        if (forced) backend.data.version.minVersionCode = 2
        loggedIn().newProcess().start()
    }

    @Test
    fun optionalUpgradeShowsTheDialog_upgradeAsksForStorage() = AppHost().use { host ->
        host.startWithNewVersion(forced = false)
        // The screen dump must show the dialog's title, the backend's release message and both
        // buttons, in that order.
        assertTrue(host.screen(), host.screen().contains("[dialog] | 发现新版本 | ${host.backend.data.version.message} | 取消 | 立即升级"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waiting lets the click's permission request reach the activity.
        host.waitIdle()
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(host.activity.get()).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun forcedUpgradeDownloadsOverWifi_andInstallsWhenDone() = AppHost().use { host ->
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(host.app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        // A device's download ids start at 1 (the app reads 0 as none); Robolectric's start at 0.
        host.downloads().enqueue(DownloadManager.Request(Uri.parse("http://localhost/")))
        host.startWithNewVersion(forced = true)
        assertNull(host.dialog("tag_upgrade_dialog"))

        // The app keeps the id of its download under "download_id"; the default of 0 would mean
        // none was stored.
        val id = PreferenceManager.getDefaultSharedPreferences(host.app).getLong("download_id", 0)
        val request = shadowOf(shadowOf(host.downloads()).getRequest(id))
        assertEquals(host.backend.baseUrl() + "downloads/fuelcard_verific_1.0.0.apk", request.uri.toString())
        assertEquals("fuelcard_verific_1.0.0.apk", request.destination.lastPathSegment)
        // Not allowed over metered networks: the download waits for Wi-Fi.
        assertFalse(request.allowedOverMetered)

        // All recorded service starts are drained and the DownloadService one is built and
        // created, so its onCreate has run before the completion broadcast below.
        val started = generateSequence { shadowOf(host.app).nextStartedService }.toList()
        Robolectric.buildService(DownloadService::class.java,
            started.single { it.component?.className == DownloadService::class.java.name }).create()
        // Marks the download successful so the service, on the broadcast, finds it finished.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        host.app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        host.idle()
        val install = shadowOf(host.app).nextStartedActivity
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The installer is given the download's content URI built from the same id.
        assertEquals("content://downloads/all_downloads/$id", install.dataString)
        // The service stops itself once it has launched the installer.
        assertEquals(DownloadService::class.java.name, shadowOf(host.app).nextStoppedService.component!!.className)
    }

    @Test
    fun forcedUpgradeGoesStraightToThePermission_deniedShowsTheExplanation() = AppHost().use { host ->
        host.startWithNewVersion(forced = true)
        assertNull(host.dialog("tag_upgrade_dialog"))
        val asked = shadowOf(host.activity.get()).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions)
        // The denial is delivered by hand, as the system would after the user refuses.
        host.activity.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        host.waitIdle()
        assertNotNull(host.dialog("tag_explain_dialog"))
        assertTrue(host.screen(), host.screen().contains("下载新版本需要存储权限"))
        // No request was enqueued: denial stops the flow before any download.
        assertEquals(0, shadowOf(host.downloads()).requestCount)
    }

    @Test
    fun sameVersionShowsNothing() = AppHost().use { host ->
        host.loggedIn().newProcess().start()
        assertNull(host.dialog("tag_upgrade_dialog"))
        assertNull(shadowOf(host.activity.get()).lastRequestedPermission)
        assertEquals(0, shadowOf(host.downloads()).requestCount)
    }
}
