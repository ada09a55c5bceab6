/*
 * At process start, copies the last station, last card and session token saved in the default
 * shared preferences into the shared VerificationViewModel singleton, starts the notice service,
 * and sets the event bus so observers receive events whatever their lifecycle state. initSdks
 * separately sets up analytics with automatic page collection and crash reporting.
 */
package com.jalvera.fuelcard.verification

import android.app.Application
import android.preference.PreferenceManager
import app.data.repository.VerificationViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.jalvera.fuelcard.verification.service.NoticeService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class VerificApplication : Application() {

    /**
     * Sets up the analytics and crash reporting SDKs; the crash reporter is told this is not a
     * development device.
     */
    fun initSdks() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "official", 1, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        CrashReport.setIsDevelopmentDevice(applicationContext, false)
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }

    override fun onCreate() {
        super.onCreate()

        //  read from perference
        val verificationViewModel = VerificationViewModel.getInstance()
        // read last works station and card
        verificationViewModel.defaultStationUuid =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("last_station", null)
        verificationViewModel.defaultFuelCardNo =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("last_card", null)
        // A key that was never stored reads back as null, so the view model then starts with a
        // null station, card or token.
        verificationViewModel.token.value =
            PreferenceManager.getDefaultSharedPreferences(applicationContext)
                .getString("session", null)

        NoticeService.startService(applicationContext)

        // liveEventBus
        LiveEventBus.config().lifecycleObserverAlwaysActive(true)
    }
}
