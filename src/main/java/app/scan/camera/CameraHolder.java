package app.scan.camera;

import android.hardware.Camera;

/**
 * The opened camera; releasing it and dropping the holder lets the next openDriver open it again.
 */
public final class CameraHolder {
    public final Camera camera;

    public CameraHolder(Camera camera) {
        this.camera = camera;
    }
}
