/*
 * Runs a looper thread that owns the decode handler. The constructor fixes the decode hints to 1D,
 * QR, Data Matrix and Aztec formats. run() prepares the looper, builds a DecodeHandler from the
 * hints, the result listener and the camera manager, and then releases the latch. getHandler()
 * blocks on that latch, so it only returns once start() has run far enough; called before start(),
 * it waits until the thread is started.
 */
package app.scan;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.scan.camera.CameraManager;

/**
 * Runs the decode handler on its own looper thread.
 */
public final class DecodeThread extends Thread {

    public final ScanResultListener resultListener;
    public final CameraManager cameraManager;
    public final Map<DecodeHintType, Object> hints;
    public final CountDownLatch readyLatch;
    public Handler handler;
    public final Collection<BarcodeFormat> decodeFormats;

    public DecodeThread(ScanResultListener resultListener, CameraManager cameraManager) {
        this.resultListener = resultListener;
        this.cameraManager = cameraManager;
        hints = new EnumMap<>(DecodeHintType.class);
        readyLatch = new CountDownLatch(1);

        // The formats from the four groups are collected into one EnumSet, and that same set
        // object goes into the hints map.
        decodeFormats = EnumSet.noneOf(BarcodeFormat.class);
        decodeFormats.addAll(FormatManager.ONE_D_FORMATS);
        decodeFormats.addAll(FormatManager.QR_CODE_FORMATS);
        decodeFormats.addAll(FormatManager.DATA_MATRIX_FORMATS);
        decodeFormats.addAll(FormatManager.AZTEC_FORMATS);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

    }

    // Waits until run() has created the handler.
    public Handler getHandler() {
        try {
            // If the wait is interrupted it ends early, and the handler returned may still be
            // null.
            readyLatch.await();
        } catch (InterruptedException ie) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(hints, resultListener, cameraManager);
        // The count-down comes after the handler is assigned, so a released caller sees it;
        // Looper.loop() then keeps this thread processing messages until the looper quits.
        readyLatch.countDown();
        Looper.loop();
    }

}
