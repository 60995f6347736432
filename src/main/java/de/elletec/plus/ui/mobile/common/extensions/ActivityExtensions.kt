package de.elletec.plus.ui.mobile.common.extensions

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

fun AppCompatActivity.setToolbarColor(color: Int, applyOnStatusBar: Boolean) {
    supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
    // Without this flag the status bar keeps its current color.
    if (applyOnStatusBar) {
        window.setStatusBarColor(color)
    }
}

/**
 * Colours the action bar and the status bar; light toolbar icons need the dark status-bar
 * appearance (light icons), dark ones the light appearance.
 */
fun AppCompatActivity.updateActionBarColor(colorId: Int, isToolbarIconLightTheme: Boolean) {
    setToolbarColor(colorId, applyOnStatusBar = true)
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isToolbarIconLightTheme
}
