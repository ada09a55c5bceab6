/*
 * Runs a camera scan screen whose setup and teardown follow the fragment lifecycle. onStart asks
 * for camera permission. onResume builds a fresh BeepPlayer and CameraManager and fixes the screen
 * orientation. It then either opens the camera at once or waits for surfaceCreated, depending on
 * hasSurface. initCamera opens the driver and attaches a ScanResultListener. onPause takes things
 * down in a fixed order: stop the session, stop the preview, end the decode thread, drop queued
 * results, then release the camera. Order and cancel results from the view model reach
 * ScanStateObserver, which calls back into the companion dialog helpers.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.ScanFragmentBinding
import app.ui.dialog.ConfirmDialog
import app.verification.viewmodel.OrderViewModel
import app.scan.BeepPlayer
import app.scan.ScanResultListener
import app.scan.camera.CameraManager
import app.fragment.BaseFragment
import app.ui.scan.ActionScanFragmentToTrusteeCardFragment
import app.ui.scan.ScanFragmentListener
import app.util.StatusBarUtils
import com.jalvera.fuelcard.verification.R
import com.jalvera.fuelcard.verification.zxing.ViewfinderView
import timber.log.Timber
import java.io.IOException

class ScanFragment : BaseFragment(), SurfaceHolder.Callback {
    /**
     * Replaced with a new instance on every resume and shared with the viewfinder. onPause
     * releases its camera but keeps the object. It is null before the first resume.
     */
    private var cameraManager: CameraManager? = null
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether onResume can open the
     * camera directly or must wait for the callback, and whether onPause removes that callback.
     */
    private var hasSurface: Boolean = false
    @JvmField
    var captureHandler: ScanResultListener? = null

    /**
     * Assigned in onResume and closed in onPause, so it must not be touched before the first
     * resume.
     */
    lateinit var beepManager: BeepPlayer

    /**
     * Scoped to this fragment, so ScanStateObserver gets this same instance through
     * ViewModelProvider(fragment).
     */
    private lateinit var scanViewModel: OrderViewModel

    /**
     * A permission grant opens the camera only while this is true. Otherwise the next onResume
     * does the opening.
     */
    private var resumed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity
        // The keep-screen-on flag is added here and again in each onResume, and cleared in
        // onPause.
        activity?.window?.run {
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        scanViewModel = ViewModelProvider(this)[OrderViewModel::class.java]
        observeViewModel(scanViewModel)
    }

    /**
     * Returns without doing anything when camera permission is missing or the holder is null. The
     * grant path calls it again later. It opens only when cameraManager has no cameraHolder, so
     * the calls from onResume, surfaceCreated and the permission result open at most once. An
     * IOException or RuntimeException while opening is logged and shown through the camera error
     * dialog.
     */
    @Suppress("DEPRECATION")
    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (surfaceHolder != null) {
            // Only open the camera when it is not open yet
            if (cameraManager?.cameraHolder == null) {
                try {
                    cameraManager?.openDriver(surfaceHolder, requireContext())
                    // A listener that survived is kept, so only the first open after onPause
                    // creates one.
                    if (captureHandler == null) {
                        captureHandler = ScanResultListener(cameraManager, this)
                    }
                } catch (e: IOException) {
                    Timber.e(e)
                    showCameraErrorDialog()
                } catch (e: RuntimeException) {
                    Timber.e(e)
                    showCameraErrorDialog()
                }
            }
        }
    }

    /**
     * Looks in the child fragment manager for a dialog already under TAG_EXCEPTION_DIALOG; a found
     * one is shown again as it is. A new dialog carries only the message, with null title and
     * button strings. Dismissing it navigates up and leaves the screen; confirm and cancel do
     * nothing.
     */
    private fun showCameraErrorDialog() {
        var dialog: ConfirmDialog? = childFragmentManager.findFragmentByTag(TAG_EXCEPTION_DIALOG) as? ConfirmDialog
        if (dialog == null) {
            val message = getString(R.string.open_camera_error)
            dialog = ConfirmDialog()
            dialog.arguments = Bundle().apply {
                putString("arg_title", null)
                putString("arg_message", message)
                putString("arg_positive_btn_str", null)
                putString("arg_negative_btn_str", null)
            }
            dialog.listener = object : ConfirmDialog.ConfirmListener {
                override fun onDismiss() {
                    NavHostFragment.findNavController(this@ScanFragment).navigateUp()
                }

                override fun onConfirm() {
                }

                override fun onCancel() {
                }
            }
        }
        dialog!!.show(childFragmentManager, TAG_EXCEPTION_DIALOG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ScanFragmentBinding.inflate(inflater, container, false).apply {
            setViewModel(scanViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        binding.toolbar.let {
            // The top margin equals the status bar height, so the toolbar starts below it.
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        }

        (activity as? AppCompatActivity)?.run {
            // The toolbar becomes the activity's action bar. onDestroyView clears it so the
            // activity stops using this view's toolbar.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setTitle(R.string.qr_code)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        binding.reChooseText.setOnClickListener {
            // Without a selected petrol station the click is ignored.
            val station = scanViewModel.petrolStation.value
            if (station != null) {
                Navigation.findNavController(it).navigate(ActionScanFragmentToTrusteeCardFragment(true, false, station))
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        (activity as? AppCompatActivity)?.setSupportActionBar(null)
        super.onDestroyView()
    }

    /**
     * The order matters. The session is marked DONE first, the preview and decode thread are
     * stopped next, and only then is the camera released.
     */
    override fun onPause() {
        captureHandler?.run {
            state = ScanResultListener.State.DONE
            cameraManager?.run {
                // Locks on cameraManager, the same lock used when releasing the camera below.
                synchronized(this) {
                    autoFocusManager?.stop()
                    autoFocusManager = null
                    // The preview is stopped only if a camera is open and previewing. Clearing the
                    // callback's handler and message detaches it from this session.
                    if (cameraHolder != null && previewing) {
                        cameraHolder?.camera?.stopPreview()
                        previewCallback.handler = null
                        previewCallback.message = 0
                        previewing = false
                    }
                }
            }
            // Asks the decode thread to quit, then waits at most 500 ms. An interrupt during the
            // wait is ignored.
            Message.obtain(decodeThread.handler, R.id.quit).sendToTarget()
            try {
                // Wait at most half a second for the decode thread to quit
                decodeThread.join(500L)
            } catch (e: InterruptedException) {
                // continue
            }

            // Be absolutely sure we don't send any queued up messages
            removeMessages(R.id.decode_succeeded)
            removeMessages(R.id.decode_failed)
        }
        // With this null, the next initCamera creates a new listener.
        captureHandler = null

        beepManager.close()

        // Setting cameraHolder to null is what lets initCamera open the camera again on the next
        // resume.
        cameraManager?.run {
            synchronized(this) {
                cameraHolder?.camera?.release()
                cameraHolder = null
                configManager = null
            }
        }

        // Without a surface, the callback added in onResume is still waiting. Removing it keeps a
        // later surfaceCreated from opening the camera while paused.
        if (!hasSurface) {
            val surfaceView = requireView().findViewById<SurfaceView>(R.id.surfaceView)
            surfaceView.holder.removeCallback(this)
        }

        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        resumed = false
        super.onPause()
    }

    /**
     * Handles only REQUEST_CAMERA_PERMISSION. Only the first result is checked, because onStart
     * asks for one permission. An empty result array counts as a denial. On a grant, the camera
     * opens here only if the fragment is resumed and the surface exists; otherwise onResume or
     * surfaceCreated opens it.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (resumed) {
                    if (hasSurface) {
                        val surfaceView = requireView().findViewById<SurfaceView>(R.id.surfaceView)
                        initCamera(surfaceView.holder)
                    }
                }
            } else {
                // A denial shows a non-cancelable explanation. Confirm opens this app's settings
                // page, and cancel goes through the nav controller's navigateUp().
                var gapPermissionDialog = childFragmentManager.findFragmentByTag(TAG_EXPLAIN_DIALOG) as? ConfirmDialog
                // A dialog already under TAG_EXPLAIN_DIALOG is reused, so repeated denials show
                // one dialog.
                if (gapPermissionDialog == null) {
                    val title = getString(R.string.permission_request)
                    val message = getString(R.string.camera_permission_explain)
                    val positiveString = getString(R.string.go_to_set)
                    val negativeString = getString(R.string.cancel)
                    gapPermissionDialog = ConfirmDialog().apply {
                        arguments = Bundle().apply {
                            putString("arg_title", title)
                            putString("arg_message", message)
                            putString("arg_positive_btn_str", positiveString)
                            putString("arg_negative_btn_str", negativeString)
                        }
                        isCancelable = false
                        listener = object : ConfirmDialog.ConfirmListener {
                            override fun onConfirm() {
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // Points the settings screen at this app's package.
                                val uri = Uri.fromParts("package", this@ScanFragment.context?.packageName, null)
                                intent.data = uri
                                this@ScanFragment.startActivity(intent)
                            }

                            override fun onCancel() {
                                NavHostFragment.findNavController(this@ScanFragment).navigateUp()
                            }

                            override fun onDismiss() {
                            }
                        }
                    }
                }
                gapPermissionDialog.show(childFragmentManager, TAG_EXPLAIN_DIALOG)
            }
        }
    }

    /**
     * Runs the set-up half of the cycle that onPause tears down. Each resume makes a new beep
     * player and camera manager.
     */
    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        resumed = true
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // onPause released the previous player, so each resume loads the beep again.
        beepManager = BeepPlayer(activity, true, false)
        cameraManager = CameraManager()
        requireView().findViewById<ViewfinderView>(R.id.finderView).apply {
            // The !! cannot fail because cameraManager was assigned just above.
            cameraManager = this@ScanFragment.cameraManager!!
        }
        //自适应屏幕方向
        val activity = activity
        // Requests the orientation the activity currently shows, picked from the configuration and
        // the display rotation. Example: a landscape configuration with ROTATION_270 gives
        // REVERSE_LANDSCAPE. A portrait configuration with ROTATION_90 gives REVERSE_PORTRAIT.
        activity?.let {
            val requestedOrientation: Int
            val rotation = it.windowManager?.defaultDisplay?.rotation
            requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            } else {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
            it.requestedOrientation = requestedOrientation
        }
        val surfaceView = requireView().findViewById<SurfaceView>(R.id.surfaceView)

        if (hasSurface) {
            // The fragment was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceView.holder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceView.holder.addCallback(this)
        }
    }

    /**
     * Asks for the camera only when it is missing. The answer arrives in
     * onRequestPermissionsResult, and until then initCamera returns early.
     */
    override fun onStart() {
        super.onStart()
        val havePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!havePermission) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kind 0 handles order results and kind 1 handles cancel results. Both follow the view
        // lifecycle, so they stop when the view is destroyed.
        scanViewModel.orderResource.observe(viewLifecycleOwner, ScanStateObserver(0, this))
        scanViewModel.cancelResource.observe(viewLifecycleOwner, ScanStateObserver(1, this))
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard keeps a repeated callback from opening twice.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The next onResume then registers the callback and waits for a new surface.
        hasSurface = false
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult.
         */
        const val REQUEST_CAMERA_PERMISSION = 0x0A

        const val TAG_EXPLAIN_DIALOG = "tag_explain_dialog"
        const val TAG_EXCEPTION_DIALOG = "tag_exception_dialog"
        const val TAG_ERROR_DIALOG = "tag_error_dialog"

        /**
         * Called by ScanStateObserver when an order result is an error. A dialog already under
         * TAG_ERROR_DIALOG is shown again as it is. A new one cannot be cancelled, offers re-scan
         * and cancel buttons, and passes their clicks to ScanFragmentListener.
         */
        @JvmStatic
        fun showErrorDialog(fragment: ScanFragment, error: String) {
            var dialog = fragment.childFragmentManager.findFragmentByTag(TAG_ERROR_DIALOG) as? ConfirmDialog
            if (dialog == null) {
                val title = fragment.getString(R.string.hint)
                val positiveBtnStr = fragment.getString(R.string.re_scan)
                val negativeBtnStr = fragment.getString(R.string.cancel)
                dialog = ConfirmDialog()
                dialog.arguments = Bundle().apply {
                    putString("arg_title", title)
                    putString("arg_message", error)
                    putString("arg_positive_btn_str", positiveBtnStr)
                    putString("arg_negative_btn_str", negativeBtnStr)
                }
                dialog.isCancelable = false
                dialog.listener = ScanFragmentListener(fragment)
            }
            dialog.show(fragment.childFragmentManager, TAG_ERROR_DIALOG)
        }

        @JvmStatic
        fun showMessage(fragment: ScanFragment, @StringRes stringRes: Int) {
            // Delegates to the fragment's showSnackbar.
            fragment.showSnackbar(stringRes)
        }
    }
}
