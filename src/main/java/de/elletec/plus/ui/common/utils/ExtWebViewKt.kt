/*
 * Darkens a WebView's content only when the library reports FORCE_DARK support. It tries
 * algorithmic darkening first and falls back to force-dark mode if that call throws
 * UnsupportedOperationException.
 */
package de.elletec.plus.ui.common.utils

import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

fun WebView.enableForceDark() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        try {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
        } catch (e: UnsupportedOperationException) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
        }
    }
}
