/*
 * Scan-to-verify journeys. The test fakes a back camera, grants camera permission and feeds the
 * scan screen synthetic preview frames holding a QR code, so the real decoder reads an order uuid
 * and opens the verify screen. From there the tests submit an amount in yuan and check that the
 * backend receives cents. They also cancel from the detail or the menu, send a recharge to the
 * notice service, and handle a code naming no order. Decoding and network run on other threads, so
 * until() pumps the main looper with a 10 s limit before letting it settle.
 */
package com.jalvera.fuelcard.verification.ui.order

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.hardware.Camera
import android.view.SurfaceView
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FragmentOrderDetailBinding
import app.ui.binding.FragmentVerificBinding
import app.ui.dialog.GridChoiceDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jalvera.fuelcard.verification.AppHost
import com.jalvera.fuelcard.verification.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.StubBackend

@RunWith(RobolectricTestRunner::class)
class ScanVerifyJobTest {

    /** Runs the main looper until [done] holds, while the decode and network threads work. */
    private fun AppHost.until(done: () -> Boolean) {
        // Does not fail on timeout itself; each caller asserts what it needed afterwards.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(10); idle() }
        waitIdle()
    }

    /** From Home's scan button to the scan screen with the back camera previewing. */
    private fun openScan(host: AppHost): ScanFragment {
        // Registers a back-facing camera with id 0 so the scan screen has one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // Every media source gets a 200 ms duration and no preparation delay, so the beep player
        // can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        host.loggedIn().newProcess().start()
        host.click(R.id.imgChargeOff)
        val scan = host.fragment as ScanFragment
        val surfaceView = scan.requireView().findViewById<SurfaceView>(R.id.surfaceView)
        // Firing surfaceCreated by hand is what makes the scan screen start the camera preview.
        shadowOf(surfaceView).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(surfaceView.holder) }
        return scan
    }

    /** The next preview frame shows a QR code holding [code] in the middle. */
    private fun show(scan: ScanFragment, code: String) {
        val camera = scan.captureHandler!!.cameraManager.camera
        val size = camera.parameters.previewSize
        // An NV21 frame: width*height luma bytes, then half as many chroma bytes. Luma -1 (0xFF)
        // is white and chroma -128 (0x80) neutral; a 640×480 preview gives 460800 bytes.
        val frame = ByteArray(size.width * size.height * 3 / 2) { if (it < size.width * size.height) -1 else -128 }
        val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 160, 160)
        val left = (size.width - 160) / 2
        val top = (size.height - 160) / 2
        // Dark modules are written as luma 0 (black) into the centred 160×160 square; for 640×480
        // that square starts at left 240, top 160.
        for (y in 0 until 160) for (x in 0 until 160) if (qr.get(x, y)) frame[(top + y) * size.width + left + x] = 0
        // Delivers the frame as if the camera had produced it.
        shadowOf(camera).invokePreviewCallback(frame)
    }

    /** Scans [code]: the scan screen beeps and opens the verify screen of that order. */
    private fun scanToVerify(host: AppHost, code: String, scan: ScanFragment = openScan(host)): FragmentVerificBinding {
        // The player is taken before the scan so its shadow can still be read after the screen
        // moves on.
        val beep = shadowOf(scan.beepManager.player)
        var beeped = false
        show(scan, code)
        // Leaving the scan screen releases the player: the beep is caught while it plays.
        host.until { beeped = beeped || beep.state == ShadowMediaPlayer.State.STARTED; host.fragment !is ScanFragment }
        assertTrue("beep", beeped)
        // The verify screen's view model must hold the order that was scanned.
        assertEquals(code, VerificFragment.requireViewModel(host.fragment as VerificFragment).order.value!!.uuid)
        return DataBindingUtil.getBinding(host.fragment.requireView())!!
    }

    private fun chooseOilGun(host: AppHost, verific: FragmentVerificBinding, index: Int) {
        verific.hintText.performClick()
        host.waitIdle()
        val guns = host.fragment.childFragmentManager.findFragmentByTag("tag_oil_type_dialog") as GridChoiceDialog
        // The view holder at index must already be laid out, or the !! fails.
        guns.requireView().findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        host.waitIdle()
    }

    private fun order(host: AppHost, uuid: String) = host.backend.data.orders.first { it.uuid == uuid }

    private fun confirm(host: AppHost) {
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.waitIdle()
    }

    @Test
    fun aScannedOrderIsVerifiedInCentsThenCanceledFromItsDetail() {
        AppHost().use { host ->
            val verific = scanToVerify(host, "RF1006")
            // Index 1 is the gun whose oil type, 95, is asserted below.
            chooseOilGun(host, verific, 1)
            verific.submitButton.performClick()
            host.waitIdle()
            // An empty amount is refused with the must-be-larger-than-zero message.
            assertTrue(host.screen(), host.app.getString(R.string.refuel_money_must_larger_than_zero) in host.screen())
            // 123.45 yuan must reach the backend as 12345 cents.
            verific.codeInput.setText("123.45")
            verific.submitButton.performClick()
            host.waitIdle()
            confirm(host)

            val order = order(host, "RF1006")
            assertEquals(listOf(12345, 95, StubBackend.Status.unpaid), listOf(order.amount, order.oilType, order.status))
            val screen = host.screen()
            assertTrue(screen, screen.startsWith("OrderDetailFragment") && "RF1006" in screen && "¥123.45" in screen)

            // Clicking the order number offers to cancel; confirming sets the backend order to
            // canceled.
            DataBindingUtil.getBinding<FragmentOrderDetailBinding>(host.fragment.requireView())!!.orderNo.performClick()
            host.waitIdle()
            confirm(host)
            assertEquals(StubBackend.Status.canceled, order.status)
        }
    }

    @Test
    fun theVerifyMenuCancelsAndTheScanScreenReadsAgain() {
        AppHost().use { host ->
            scanToVerify(host, "RF1006")
            shadowOf(host.activity.get()).clickMenuItem(R.id.actionCancel)
            host.waitIdle()
            confirm(host)

            assertEquals(StubBackend.Status.canceled, order(host, "RF1006").status)
            // After the cancel the scan screen is shown again and the same ScanFragment reads the
            // next code.
            scanToVerify(host, "RF1001", host.fragment as ScanFragment)
        }
    }

    @Test
    fun aRechargeIsSentInCentsToTheNoticeService() {
        AppHost().use { host ->
            scanToVerify(host, "RF1006").noticeText.performClick()
            host.waitIdle()
            // This dialog is the framework AlertDialog, unlike the appcompat one confirm()
            // expects.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // With no amount, the positive button leaves the dialog open.
            assertTrue("an empty amount keeps the dialog", dialog.isShowing)
            // 50.5 yuan must arrive as 5050 cents with no reward.
            dialog.findViewById<EditText>(R.id.editAmount).setText("50.5")
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            host.waitIdle()

            val recharge = host.backend.data.recharges.single()
            assertEquals(listOf("RF1006", 5050, 0), listOf(recharge.orderUuid, recharge.amount, recharge.rewardAmount))
            // Among the recorded service starts, the one carrying the recharge uuid is the notice
            // service's.
            val started = generateSequence { shadowOf(host.app).nextStartedService }.first { it.hasExtra("recharge_fuel_card_uuid") }
            assertEquals(recharge.uuid, started.getStringExtra("recharge_fuel_card_uuid"))
        }
    }

    @Test
    fun aCodeNamingNoOrderShowsTheErrorThenReScans() {
        AppHost().use { host ->
            val scan = openScan(host)
            show(scan, "NO-SUCH-ORDER")
            // An unknown code shows the scan screen's error dialog as a child fragment.
            host.until { scan.childFragmentManager.findFragmentByTag(ScanFragment.TAG_ERROR_DIALOG) != null }
            assertTrue(host.screen(), "订单不存在" in host.screen())

            // Confirming the error lets the same scan screen read the next code.
            confirm(host)
            scanToVerify(host, "RF1001", scan)
        }
    }
}
