package app.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The back camera of the scan screen: opens it on the preview surface, runs the preview, hands
 * single preview frames to the decoder and cuts them to the framing rectangle the viewfinder
 * draws. The scan screen and the viewfinder lock on this object while they use its fields.
 */
public final class CameraManager {
    public CameraHolder cameraHolder;
    public CameraConfigurationManager configManager;
    public AutoFocusManager autoFocusManager;
    public boolean previewing;
    public final PreviewCallback previewCallback = new PreviewCallback();
    /**
     * The scan frame in screen pixels; ViewfinderView works it out once the camera is open.
     */
    public Rect framingRect;

    public synchronized Camera getCamera() {
        return cameraHolder != null ? cameraHolder.camera : null;
    }

    public synchronized void openDriver(SurfaceHolder surfaceHolder, Context context) throws IOException {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraId = 0;
        int cameraCount = Camera.getNumberOfCameras();
        while (cameraId < cameraCount) {
            Camera.getCameraInfo(cameraId, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
            cameraId++;
        }
        if (cameraId == cameraCount) {
            throw new IOException("No back-facing camera");
        }
        Camera camera = Camera.open(cameraId);
        cameraHolder = new CameraHolder(camera);
        configManager = new CameraConfigurationManager(context, cameraInfo);
        camera.setDisplayOrientation(configManager.displayOrientation);
        camera.setPreviewDisplay(surfaceHolder);
    }

    public synchronized void startPreview() {
        Camera camera = getCamera();
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            autoFocusManager = new AutoFocusManager(camera);
        }
    }

    /**
     * Asks for the next preview frame, which previewCallback sends to handler as message.
     */
    public synchronized void requestPreviewFrame(Handler handler, int message) {
        Camera camera = getCamera();
        if (camera != null && previewing) {
            previewCallback.handler = handler;
            previewCallback.message = message;
            camera.setOneShotPreviewCallback(previewCallback);
        }
    }

    /**
     * The part of a preview frame inside the framing rectangle, or the whole frame while there is
     * no framing rectangle yet.
     */
    public synchronized PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect frame = framingRect;
        if (frame == null || configManager == null) {
            return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        }
        Point screen = configManager.screenResolution;
        Rect rect;
        if (configManager.displayOrientation % 180 == 0) {
            rect = new Rect(frame.left * width / screen.x, frame.top * height / screen.y,
                    frame.right * width / screen.x, frame.bottom * height / screen.y);
        } else {
            // The preview stands on its side: screen rows run along the frame's columns. The
            // framing rectangle is centred, so it maps the same way whichever side is up.
            rect = new Rect(frame.top * width / screen.y, frame.left * height / screen.x,
                    frame.bottom * width / screen.y, frame.right * height / screen.x);
        }
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }
}
