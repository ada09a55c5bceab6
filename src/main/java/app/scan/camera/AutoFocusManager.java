package app.scan.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Focuses the camera again every two seconds while the preview runs.
 */
public final class AutoFocusManager implements Camera.AutoFocusCallback {
    private static final long FOCUS_INTERVAL_MS = 2000L;

    private final Camera camera;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable focusTask = this::focus;
    private boolean stopped;

    public AutoFocusManager(Camera camera) {
        this.camera = camera;
        focus();
    }

    private synchronized void focus() {
        if (!stopped) {
            try {
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                // The camera refuses while it is busy; try again at the next turn.
                handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
            }
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera camera) {
        if (!stopped) {
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        camera.cancelAutoFocus();
    }
}
