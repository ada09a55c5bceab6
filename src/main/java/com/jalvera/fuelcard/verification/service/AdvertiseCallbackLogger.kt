/*
 * Logs Bluetooth LE advertising start results at verbose level, with the error code on failure,
 * then passes each result on to the base AdvertiseCallback.
 */
package com.jalvera.fuelcard.verification.service

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import app.log.LogFacade

class AdvertiseCallbackLogger : AdvertiseCallback() {

    override fun onStartFailure(errorCode: Int) {
        LogFacade.verbose("onStartFailure$errorCode")
        super.onStartFailure(errorCode)
    }

    override fun onStartSuccess(settings: AdvertiseSettings) {
        LogFacade.verbose("onStartSuccess")
        super.onStartSuccess(settings)
    }
}
