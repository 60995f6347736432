package de.elletec.plus.ui.common.extensions

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

/**
 * Passing true clears FLAG_SECURE so the window can be captured, and passing false sets it.
 */
fun AppCompatActivity.setSecureFlag(enabled: Boolean) {
    if (enabled) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }
}

/**
 * With true the content is laid out behind the status and navigation bars (the views take the
 * insets themselves); false gives the window back its system-bar fitting.
 */
fun AppCompatActivity.enableEdgeToEdge(enabled: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(window, !enabled)
}
