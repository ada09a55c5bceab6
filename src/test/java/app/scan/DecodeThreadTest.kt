/*
 * Feeds synthetic camera frames to ScanResultListener's decode thread under Robolectric's camera
 * shadow. Setup registers a back camera, opens it through CameraManager, sets a centred scan frame
 * and creates the listener, which owns the decode thread. Each test pushes an NV21 frame through
 * the preview callback. It then spins the main looper until the decoder's success or failure
 * message has reached the Listener subclass, which records it. stopDecoding sends quit to the
 * decode thread and joins it, so the thread does not outlive the test.
 */
package app.scan

import android.hardware.Camera
import android.os.Looper
import android.os.Message
import android.view.SurfaceView
import app.scan.camera.CameraManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.jalvera.fuelcard.verification.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
class DecodeThreadTest {

    /** Keeps what the decoder reports instead of looking the order up. */
    private class Listener(cameraManager: CameraManager) : ScanResultListener(cameraManager, null) {
        var decoded: String? = null
        var failures = 0

        override fun handleMessage(message: Message) {
            when (message.what) {
                R.id.decode_succeeded -> decoded = (message.obj as Result).text
                // Failures still go to the superclass, which must ask for the next frame; the
                // second test depends on that for its second callback.
                R.id.decode_failed -> failures++.also { super.handleMessage(message) }
                else -> super.handleMessage(message)
            }
        }
    }

    private lateinit var cameraManager: CameraManager
    private lateinit var listener: Listener
    private var width = 0
    private var height = 0

    @Before
    fun openCameraAndStartDecoding() {
        // Registers camera 0 so openDriver has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
            facing = Camera.CameraInfo.CAMERA_FACING_BACK
            orientation = 90
        })
        val context = RuntimeEnvironment.getApplication()
        cameraManager = CameraManager()
        cameraManager.openDriver(SurfaceView(context).holder, context)
        // The scan frame as ViewfinderView works it out: centred, 2/3 of the screen wide, 1/3 tall.
        val screen = cameraManager.configManager.screenResolution
        // For a 480x800 screen this gives a 320x266 frame from (80, 267) to (400, 533).
        val frameWidth = screen.x * 2 / 3
        val frameHeight = screen.y / 3
        cameraManager.framingRect = android.graphics.Rect((screen.x - frameWidth) / 2, (screen.y - frameHeight) / 2,
            (screen.x + frameWidth) / 2, (screen.y + frameHeight) / 2)
        // Frames built later must match the preview size the camera was configured with.
        cameraManager.camera.parameters.previewSize.let { width = it.width; height = it.height }
        listener = Listener(cameraManager)
    }

    @After
    fun stopDecoding() {
        // Quit goes to the decode thread's own handler; join waits at most one second.
        Message.obtain(listener.decodeThread.handler, R.id.quit).sendToTarget()
        listener.decodeThread.join(1000)
    }

    /** An NV21 preview frame, white, with a QR code of text whose top left corner is at (left, top). */
    private fun frame(text: String?, left: Int = 0, top: Int = 0): ByteArray {
        // NV21 layout: width*height luma bytes, then half as many chroma bytes; -1 makes luma
        // white and -128 leaves chroma neutral.
        val frame = ByteArray(width * height * 3 / 2) { if (it < width * height) -1 else -128 }
        if (text != null) {
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 160, 160)
            for (y in 0 until code.height) for (x in 0 until code.width) {
                // Dark modules set luma to 0 only. Nothing checks bounds, so left or top plus 160
                // must stay within the preview, or pixels spill into the next row or past the
                // array.
                if (code.get(x, y)) frame[(top + y) * width + left + x] = 0
            }
        }
        return frame
    }

    private fun preview(frame: ByteArray, done: () -> Boolean) {
        // Delivers the frame as the camera would on a preview.
        shadowOf(cameraManager.camera).invokePreviewCallback(frame)
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun aQrCodeInTheScanFrameIsDecodedIntoItsText() {
        // Centres the 160-pixel code in the preview.
        preview(frame("ro-42", (width - 160) / 2, (height - 160) / 2)) { listener.decoded != null }

        assertEquals("ro-42", listener.decoded)
    }

    @Test
    fun aFrameWithoutACodeInTheScanFrameIsNotDecodedAndTheNextFrameIsAskedFor() {
        // An all-white frame makes the decoder report a failure.
        preview(frame(null)) { listener.failures == 1 }
        // After a failure the listener is back in PREVIEW, and the preview callback has a handler
        // again, meaning the next frame was asked for.
        assertEquals(ScanResultListener.State.PREVIEW, listener.state)
        assertNotNull(cameraManager.previewCallback.handler)

        // A code outside the scan frame is left out.
        preview(frame("ro-42", 0, 0)) { listener.failures == 2 }
        // A code at (0, 0) lies outside the centred scan frame, so it counts as a second failure
        // and nothing is decoded.
        assertNull(listener.decoded)
        assertEquals(2, listener.failures)
    }
}
