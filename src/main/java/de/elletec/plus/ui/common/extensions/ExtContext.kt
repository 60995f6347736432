/*
 * Context helpers for display size, colors, the night-mode check and sharing a URL through the
 * system chooser. Screen width and height both come from the resources' DisplayMetrics and are in
 * pixels.
 */
package de.elletec.plus.ui.common.extensions

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Returns Screen height in pixels.
 */
fun Context.getScreenHeight() = displayMetrics.heightPixels

/**
 * Returns the display metrics of the current device.
 */
val Context.displayMetrics: DisplayMetrics
    get() = resources.displayMetrics

/**
 * Returns Screen width in pixels
 */
fun Context.getScreenWidth() = displayMetrics.widthPixels

/**
 * Get a color value from colors.xml.
 */
@ColorInt
fun Context.getColor(@ColorRes color: Int): Int {
    // ContextCompat resolves the color against this context's theme where the platform supports
    // it.
    return ContextCompat.getColor(this, color)
}

fun Context.resolveThemeColor(@AttrRes color: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set to true, references are followed, so data holds the final value rather
    // than the id of a referenced resource. If the attribute is not in the theme, the call returns
    // false, and that result is ignored here.
    theme.resolveAttribute(color, typedValue, true)
    // When resolution failed, data keeps the fresh TypedValue default of 0, which is a fully
    // transparent color.
    return typedValue.data
}

/**
 * Masks uiMode down to its night bits before comparing, so UI_MODE_NIGHT_UNDEFINED counts as not
 * dark.
 */
fun Context.isDarkTheme(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

fun Context.shareUrl(canonicalUrl: String) {
    val sendIntent = Intent()
    sendIntent.apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, canonicalUrl)
        type = "text/plain"
    }
    // A chooser with a null title makes the system show its app picker rather than going straight
    // to a remembered default.
    startActivity(Intent.createChooser(sendIntent, null))
}
