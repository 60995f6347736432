/*
 * Reads display metrics: screen width and height from the default display of the window service,
 * dp-to-pixel conversion from the system display density, and orientation from the context's
 * configuration.
 */
package de.seltato.everest.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

public final class ScreenUtils {

    /**
     * From API level 13 the size comes from Display.getSize into a Point; older devices use the
     * deprecated getWidth.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point screenSize = new Point();
            display.getSize(screenSize);
            screenWidth = screenSize.x;
        } else {
            screenWidth = display.getWidth(); // deprecated
        }
        return screenWidth;
    }

    /**
     * Same version branch as getScreenWidth, but returns the y component or getHeight.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point screenSize = new Point();
            display.getSize(screenSize);
            screenHeight = screenSize.y;
        } else {
            screenHeight = display.getHeight(); // deprecated
        }
        return screenHeight;
    }

    /**
     * Uses the system Resources rather than a context, and the cast truncates: 3 dp at density 1.5
     * gives 4.5, which becomes 4 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Accepts fractional dp but still truncates: 2.5 dp at density 2.0 gives 5 px, and 0.4 dp at
     * density 2.0 gives 0.
     */
    public static int dpToPxFloat(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
