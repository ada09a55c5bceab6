/*
 * Hosts the navigation graph and keeps the session, the last station and the last card in default
 * SharedPreferences by observing VersionViewModel LiveData. It also drives in-app updates. At
 * startup it either launches the installer for an APK already downloaded, or requests version info
 * for the current versionCode. A successful version result goes to showUpgradeDialog, which leads
 * through checkStoragePermission to startApkDownload. That download's id is stored under
 * "download_id" so tryInstallDownloadedUpdate can find the finished file on a later create or
 * start. Each start also prompts to turn Bluetooth on when an adapter exists but is disabled.
 */
package com.jalvera.fuelcard.verification.ui

import android.Manifest
import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.Settings
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.api.Resource
import app.ui.dialog.ConfirmDialog
import app.fragment.BluetoothDialogListener
import app.fragment.UpgradeDialogListener
import app.util.MediaStoreUtils
import app.util.MoshiProvider
import app.verification.viewmodel.VersionViewModel
import com.squareup.moshi.Types
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.service.DownloadService
import com.jalvera.fuelcard.verification.vo.FuelCard
import com.jalvera.fuelcard.verification.vo.PetrolStation
import com.jalvera.fuelcard.verification.vo.VersionInfo
import timber.log.Timber

class MainActivity : AppCompatActivity() {
    /**
     * Holds the previous loading value. Only a change from true to false or null clears the stored
     * state and returns to login. For example, true then false clears; false then false does
     * nothing.
     */
    var loggedIn = false
    lateinit var navController: NavController
    lateinit var viewModel: VersionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the decor view's background drawable, so the layout itself must paint the whole
        // window.
        window.decorView.background = null
        setContentView(R.layout.activity_main)
        // Must follow setContentView, because the nav host fragment is looked up inside
        // activity_main.
        navController = Navigation.findNavController(this, R.id.navHostFragment)
        viewModel = ViewModelProvider(this).get(VersionViewModel::class.java)
        viewModel.loading.observe(this, object : Observer<Boolean?> {
            override fun onChanged(loading: Boolean?) {
                if (loggedIn && loading != true) {
                    // Three separate editors are each applied in turn. The last one writes the
                    // adapter's JSON for a null set under "fuel_card_recharge_uuid" instead of
                    // removing the key.
                    var editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                    editor.remove("last_station")
                    editor.apply()
                    editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                    editor.remove("last_card")
                    editor.apply()
                    editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                    val type = Types.newParameterizedType(java.util.Set::class.java, String::class.java)
                    val adapter = MoshiProvider.moshi.adapter<Set<String?>>(type)
                    editor.putString("fuel_card_recharge_uuid", adapter.toJson(null))
                    editor.apply()
                    navController.navigate(R.id.action_global_loginFragment, null)
                }
                // A null value counts as false here, so a later false or null won't trigger the
                // clear-and-navigate branch again.
                loggedIn = loading == true
            }
        })
        viewModel.message.observe(this, object : Observer<String?> {
            override fun onChanged(session: String?) {
                val editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                // SharedPreferences treats putString with null as remove, so a null message
                // deletes the stored session.
                editor.putString("session", session)
                editor.apply()
            }
        })
        viewModel.versionInfo.observe(this, object : Observer<Resource<VersionInfo?>?> {
            override fun onChanged(versionInfoResource: Resource<VersionInfo?>?) {
                // Only successful results with a non-null body are kept; failures leave the
                // previous versionInfo untouched. showUpgradeDialog reads the field, so it must be
                // assigned first.
                if (versionInfoResource != null && versionInfoResource.isSuccess) {
                    val versionInfo = versionInfoResource.result
                    if (versionInfo != null) {
                        this@MainActivity.versionInfo = versionInfo
                        showUpgradeDialog()
                    }
                }
            }
        })
        viewModel.station.observe(this, object : Observer<PetrolStation?> {
            override fun onChanged(station: PetrolStation?) {
                val uuid = station?.uuid
                val editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                // A null station stores null, which removes "last_station".
                editor.putString("last_station", uuid)
                editor.apply()
            }
        })
        viewModel.fuelCard.observe(this, object : Observer<FuelCard?> {
            override fun onChanged(card: FuelCard?) {
                val no = card?.no
                val editor = PreferenceManager.getDefaultSharedPreferences(this@MainActivity).edit()
                // A null card likewise removes "last_card".
                editor.putString("last_card", no)
                editor.apply()
            }
        })
        // If an install was just launched, no version request is made. Otherwise the deprecated
        // Int versionCode is posted to the view model, and the answer arrives through the
        // versionInfo observer.
        if (!tryInstallDownloadedUpdate()) {
            @Suppress("DEPRECATION")
            val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
            viewModel.versionRequest.value = versionCode
        }
        // This is null on devices without Bluetooth, and onStart then skips the enable prompt.
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button goes back through the nav graph; every other item goes to the
        // default handling.
        return if (item.itemId != android.R.id.home) super.onOptionsItemSelected(item) else navController.navigateUp()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Request code 10 is the one used by checkStoragePermission. An empty result array,
            // for example when the request was interrupted, is treated like a denial.
            10 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startApkDownload()
            } else {
                val confirmDialog: ConfirmDialog
                // An explanation dialog already in the fragment manager under this tag is reused
                // rather than stacking a second one.
                val dialog = supportFragmentManager.findFragmentByTag("tag_explain_dialog")
                if (dialog is ConfirmDialog) {
                    confirmDialog = dialog as ConfirmDialog
                } else {
                    // 用户已拒绝开启外部存储授权
                    confirmDialog = ConfirmDialog.newInstance(
                        getString(R.string.permission_request),
                        getString(R.string.external_storage_permission_explain),
                        getString(R.string.go_to_set),
                        getString(R.string.cancel)
                    )
                    // Not cancelable, so the user has to pick one of the two buttons.
                    confirmDialog.isCancelable = false
                    confirmDialog.listener = object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            // Opens this app's system details page, where the storage permission
                            // can be granted by hand after a denial.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }

                        override fun onCancel() {}

                        override fun onDismiss() {}
                    }
                }
                confirmDialog.show(supportFragmentManager, "tag_explain_dialog")
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Null until a successful version response arrives; onStart uses null to decide whether to
     * request again or re-show the dialog.
     */
    var versionInfo: VersionInfo? = null
    var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * onCreate has already run the update check, so the first onStart skips it to avoid a
     * duplicate request.
     */
    var firstStart = true

    override fun onStart() {
        super.onStart()

        // On later starts, such as returning from the installer or from Settings, a finished
        // download is tried first. Failing that, version info is fetched if absent, or the upgrade
        // flow is shown again.
        if (!firstStart && !tryInstallDownloadedUpdate()) {
            if (versionInfo == null) {
                @Suppress("DEPRECATION")
                val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
                viewModel.versionRequest.value = versionCode
            } else {
                showUpgradeDialog()
            }
        }
        firstStart = false
        val adapter = bluetoothAdapter
        if (adapter != null && !adapter.isEnabled) {
            val confirmDialog: ConfirmDialog
            val dialogFragment = supportFragmentManager.findFragmentByTag("tag_open_bluetooth_dialog")
            if (dialogFragment is ConfirmDialog) {
                confirmDialog = dialogFragment as ConfirmDialog
            } else {
                confirmDialog = ConfirmDialog.newInstance(
                    null,
                    getString(R.string.please_open_bluetooth_tip),
                    null,
                    getString(R.string.cancel)
                )
            }
            // The listener is set in both branches, so a dialog found by tag is also bound to this
            // activity instance.
            confirmDialog.listener = BluetoothDialogListener(this)
            confirmDialog.show(supportFragmentManager, "tag_open_bluetooth_dialog")
        }
    }

    /**
     * Returns true only when it has started the installer. A stored id of 0 means no download was
     * ever enqueued. Because the query filters by status, the cursor is empty until the download
     * has completed successfully.
     */
    fun tryInstallDownloadedUpdate(): Boolean {
        val downloadIdKey = "download_id"
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val downloadId = preferences.getLong(downloadIdKey, 0)
        if (downloadId != 0L) {
            val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
            val cursor = downloadManager.query(query)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The content URI from DownloadManager is turned into a file path so
                    // getPackageArchiveInfo can read the APK. Document URIs are resolved according
                    // to their provider authority.
                    val localFileUri = downloadManager.getUriForDownloadedFile(downloadId)
                    val packageManager = getPackageManager()
                    var path: String? = null
                    if (DocumentsContract.isDocumentUri(this, localFileUri)) {
                        if ("com.android.externalstorage.documents" == localFileUri.authority) {
                            val doc = DocumentsContract.getDocumentId(localFileUri)
                            // Document ids have the form "type:rest". For example,
                            // "primary:Download/app.apk" gives type "primary" and the path
                            // external storage + "/Download/app.apk". Other volume types leave
                            // path null.
                            val split = doc.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type = split[0]
                            if ("primary".equals(type, ignoreCase = true)) {
                                path = Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                            }
                        } else if ("com.android.providers.downloads.documents" == localFileUri.authority) {
                            val id = DocumentsContract.getDocumentId(localFileUri)
                            // Here the document id must parse as a long; it is appended to the
                            // public downloads URI to look up the data column.
                            val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
                            path = MediaStoreUtils.getDataColumn(this, contentUri, null, null)
                        } else if ("com.android.providers.media.documents" == localFileUri.authority) {
                            val docId = DocumentsContract.getDocumentId(localFileUri)
                            val split = docId.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
                            val type = split[0]
                            var contentUri: Uri? = null
                            // Types other than image, video and audio leave contentUri null.
                            if ("image" == type) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            } else if ("video" == type) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            } else if ("audio" == type) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                            val selection = "_id=?"
                            val selectionArgs = arrayOf(split[1])
                            path = MediaStoreUtils.getDataColumn(this, contentUri, selection, selectionArgs)
                        }
                    } else if ("content".equals(localFileUri.scheme, ignoreCase = true)) {
                        // For this authority the last path segment is taken as the path itself;
                        // other content URIs are resolved through their data column.
                        path = if ("com.google.android.apps.photos.content" == localFileUri.authority) {
                            localFileUri.lastPathSegment
                        } else {
                            MediaStoreUtils.getDataColumn(this, localFileUri, null, null)
                        }
                    } else if ("file".equals(localFileUri.scheme, ignoreCase = true)) {
                        path = localFileUri.path
                    }
                    val packageInfo = packageManager.getPackageArchiveInfo(path, 0)
                    if (packageInfo != null) {
                        @Suppress("DEPRECATION")
                        val currentPackageInfo = packageManager.getPackageInfo(packageName, 0)
                        // Installs only an archive for this same package with a higher
                        // versionCode. For example, installed 12 and downloaded 13 opens the
                        // installer; a downloaded 12 returns false, so the caller asks the server
                        // instead.
                        if (packageInfo.packageName == packageName && packageInfo.versionCode > currentPackageInfo.versionCode) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // NEW_TASK starts the installer outside this task, and the read grant
                            // lets it open the content URI.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            intent.setDataAndType(localFileUri, "application/vnd.android.package-archive")
                            startActivity(intent)
                            // The cursor is closed before this early return; every other path
                            // closes it below.
                            cursor.close()
                            return true
                        }
                    }
                }
                cursor.close()
            }
        }
        return false
    }

    fun checkStoragePermission() {
        // When the permission is already granted the download starts at once. Otherwise the result
        // comes back in onRequestPermissionsResult under code 10.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            startApkDownload()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 10)
        }
    }

    fun startApkDownload() {
        // whether the system download provider is enabled
        var hasPermission = 1
        try {
            val packageName = "com.android.providers.downloads"
            val state = packageManager.getApplicationEnabledSetting(packageName)
            hasPermission = if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            ) 0 else 1
        } catch (e: Exception) {
            hasPermission = 0
        }
        if (hasPermission != 0) {
            try {
                val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                // The title is the app name, and the request is shown in the Downloads UI.
                val request = DownloadManager.Request(Uri.parse(versionInfo?.downloadUrl))
                    .setVisibleInDownloadsUi(true)
                    .setTitle(getString(R.string.app_name))
                // The APK is saved to the public Downloads directory under the name from
                // getApkName, with the package-archive MIME type.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, versionInfo?.getApkName())
                    .setMimeType("application/vnd.android.package-archive")
                // Shows a notification while the download runs and after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // Metered networks are not allowed, so the download waits until an unmetered
                // connection is available.
                request.setAllowedOverMetered(false)
                val downloadId = downloadManager.enqueue(request)
                Timber.d("downloadId$downloadId")
                startService(Intent(this, DownloadService::class.java))
                val preferences = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
                val editor = preferences.edit()
                // Persisting the id lets tryInstallDownloadedUpdate find the finished file on a
                // later onCreate or onStart, even after the activity is recreated.
                editor.putLong("download_id", downloadId)
                editor.apply()
            } catch (e: Exception) {
                // If anything in the enqueue path throws, the download URL is handed to whatever
                // app handles ACTION_VIEW, when a URL exists.
                val url = versionInfo?.downloadUrl
                if (url != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        } else {
            // With the downloads provider disabled, opens its system details page so the user can
            // enable it.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:com.android.providers.downloads")
            startActivity(intent)
        }
    }

    fun showUpgradeDialog() {
        // Nothing happens unless the server reports a new version.
        if (versionInfo != null && versionInfo!!.hasNewVersion) {
            if (versionInfo!!.isForceUpgrade) {
                // A forced upgrade skips the dialog and goes straight to the permission check and
                // download.
                checkStoragePermission()
            } else {
                val confirmDialog: ConfirmDialog
                val dialog = supportFragmentManager.findFragmentByTag("tag_upgrade_dialog")
                // A dialog restored or still showing under this tag is reused. The listener is set
                // again below in either case, so the dialog points at this activity instance.
                if (dialog is ConfirmDialog) {
                    confirmDialog = dialog as ConfirmDialog
                } else {
                    val title = getString(R.string.upgrade_notice)
                    val desc = versionInfo?.message
                    val positive = getString(R.string.upgrade_immediately)
                    val negative = getString(R.string.cancel)
                    confirmDialog = ConfirmDialog.newInstance(title, desc, positive, negative)
                    // Not cancelable, so the optional upgrade still needs an explicit choice of
                    // upgrade or cancel.
                    confirmDialog.isCancelable = false
                }
                confirmDialog.listener = UpgradeDialogListener(this)
                confirmDialog.show(supportFragmentManager, "tag_upgrade_dialog")
            }
        }
    }
}
