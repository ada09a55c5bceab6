/*
 * Decodes camera frames on the decode thread, which owns this handler's looper. Each decode
 * message carries one frame. The frame is cut to the framing rectangle by cameraManager,
 * binarized, and run through one reader that is reused across frames. The outcome goes to
 * ScanResultListener on the main thread, which requests another frame after a failure. A quit
 * message ends the thread's loop.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.jalvera.fuelcard.verification.R;

import java.util.Map;

import app.scan.camera.CameraManager;

/**
 * Runs on the decode thread: decodes each preview frame it is given and reports it to the scan
 * screen's handler, as decode_succeeded with the Result or as decode_failed.
 */
public final class DecodeHandler extends Handler {

    public final ScanResultListener resultListener;
    public final CameraManager cameraManager;
    /**
     * Created once per thread, so the hints passed to the constructor are set only once.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    public DecodeHandler(Map<DecodeHintType, Object> hints, ScanResultListener resultListener, CameraManager cameraManager) {
        // The constructor must run on the decode thread after its looper is prepared, because
        // messages are handled on the constructing thread's looper.
        super(Looper.myLooper());
        this.resultListener = resultListener;
        this.cameraManager = cameraManager;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            // arg1 and arg2 hold the frame's width and height; obj holds its bytes.
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (message.what == R.id.quit) {
            // Quitting ends the decode thread's loop, and any frames still queued are dropped.
            Looper.myLooper().quit();
        }
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(cameraManager.buildLuminanceSource(data, width, height)));
        try {
            // decodeWithState keeps the hints set earlier instead of resetting them for each
            // frame.
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException e) {
            // No code in this frame.
        } finally {
            // This sits in finally so the readers' per-frame state is cleared after a failed frame
            // as well.
            reader.reset();
        }
        if (result != null) {
            Message.obtain(resultListener, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(resultListener, R.id.decode_failed).sendToTarget();
        }
    }
}
