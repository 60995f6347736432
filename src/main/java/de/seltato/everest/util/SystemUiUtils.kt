package de.seltato.everest.util

import android.app.Activity
import android.view.View

/**
 * Shows and hides the status and navigation bars around the player's controls (immersive mode while they are hidden).
 */
object SystemUiUtils {

    private const val LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    @JvmStatic
    fun showSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility = LAYOUT_FLAGS
    }

    @JvmStatic
    fun hideSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility = LAYOUT_FLAGS or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
