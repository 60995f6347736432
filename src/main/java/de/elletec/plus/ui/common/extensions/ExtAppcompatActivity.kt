package de.elletec.plus.ui.common.extensions

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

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
