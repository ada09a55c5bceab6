package app.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Display;
import android.view.WindowManager;

/**
 * The display the preview is shown on: its size and the turn the preview needs on it.
 */
public final class CameraConfigurationManager {
    /**
     * Display size in pixels, in the orientation the screen is held in.
     */
    public final Point screenResolution = new Point();
    /**
     * Degrees the preview is turned clockwise to stand upright on the display.
     */
    public final int displayOrientation;

    public CameraConfigurationManager(Context context, Camera.CameraInfo cameraInfo) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getSize(screenResolution);
        // Surface.ROTATION_0 .. ROTATION_270 are 0 .. 3.
        int displayRotation = display.getRotation() * 90;
        displayOrientation = (cameraInfo.orientation - displayRotation + 360) % 360;
    }
}
