package de.elletec.plus.ui.mobile.common.extensions

import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.setToolbarColor(color: Int, applyOnStatusBar: Boolean) {
    supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
    // Without this flag the status bar keeps its current color.
    if (applyOnStatusBar) {
        window.setStatusBarColor(color)
    }
}
