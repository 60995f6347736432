package de.seltato.everest.util

import android.app.Activity
import android.content.Context
import android.view.ViewConfiguration
import android.view.View

/**
 * Shows and hides the status and navigation bars around the player's controls (immersive mode while they are hidden).
 */
object SystemUiUtils {

    private const val LAYOUT_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    /** Whether the device draws its navigation bar on screen (no hardware keys); read once by setupSystemUi. */
    private var onScreenNavigation = true

    @JvmStatic
    fun setupSystemUi(context: Context) {
        onScreenNavigation = !ViewConfiguration.get(context).hasPermanentMenuKey()
    }

    @JvmStatic
    fun showSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility = LAYOUT_FLAGS
    }

    @JvmStatic
    fun hideSystemUi(activity: Activity) {
        activity.window.decorView.systemUiVisibility = LAYOUT_FLAGS or
                (if (onScreenNavigation) View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else 0) or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
