package de.seltato.utils;

import android.content.Context;

/**
 * Layout constants of the library: the outer margin of a screen's content and where the status bar sits.
 */
public final class RTLiLayout {

    /** Outer content margin in dp. */
    private static final int LAYOUT_MARGIN_DP = 16;

    public enum StatusBarPosition {
        TOP,
        BOTTOM
    }

    private RTLiLayout() {
    }

    /** The outer content margin in pixels for the context's screen density. */
    public static int getLayoutMargin(Context context) {
        return Math.round(LAYOUT_MARGIN_DP * context.getResources().getDisplayMetrics().density);
    }
}
