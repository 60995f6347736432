/*
 * Measures the default display in pixels through the WindowManager, returning -1 for either
 * dimension when the service is unavailable.
 */
package de.zenvotor.mobileSDK;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

class ScreenSizeUtil {

    static int getWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        // getSize reports the area available to the app, which can leave out system bars.
        windowManager.getDefaultDisplay().getSize(size);
        return size.x;
    }

    static int getHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return -1;
        }
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size.y;
    }
}
