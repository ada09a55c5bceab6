/*
 * Carries the result of an update check and derives a file name for the downloaded package.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VersionInfo(
        @Json(name = "has_new_version")
        var hasNewVersion: Boolean,

        @Json(name = "is_force_upgrade")
        var isForceUpgrade: Boolean,

        @Json(name = "version_code")
        var versionCode: Int,

        @Json(name = "version_name")
        var versionName: String,

        @Json(name = "download_url")
        var downloadUrl: String,

        var message: String?
) {
    /**
     * If the URL ends in .apk, the text after its last slash is used, so .../app-2.apk gives
     * app-2.apk. Otherwise the name is built from versionName, so 1.2 gives
     * fuelcard_verific_1.2.apk.
     */
    fun getApkName(): String{
        return if(downloadUrl.endsWith(".apk")){
            downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length)
        }else{
            "fuelcard_verific_" + versionName + ".apk"
        }
    }
}
