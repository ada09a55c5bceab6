package app.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * Height of the system status bar, read from the platform's status_bar_height dimension.
 */
public final class StatusBarUtils {

    /**
     * Returns the status bar height in pixels, or 0 when there is no activity or the platform
     * defines no such dimension.
     */
    public static int getStatusBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
