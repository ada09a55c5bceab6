package app.scan.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands the next preview frame to handler as message (arg1 width, arg2 height, obj the NV21
 * bytes), once per request.
 */
public final class PreviewCallback implements Camera.PreviewCallback {
    public Handler handler;
    public int message;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler target = handler;
        if (target != null) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            target.obtainMessage(message, size.width, size.height, data).sendToTarget();
            handler = null;
        }
    }
}
