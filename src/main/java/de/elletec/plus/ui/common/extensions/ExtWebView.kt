/*
 * Sets one cookie for the configured domain on the shared CookieManager and lets this WebView
 * accept third-party cookies.
 */
package de.elletec.plus.ui.common.extensions

import android.webkit.CookieManager
import android.webkit.WebView

import de.elletec.plus.environment.Environment

fun WebView.applyCookie(config: Environment.CookieConfig, pair: Pair<String, String>) {
    CookieManager.getInstance().apply {
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(this@applyCookie, true)
        // A null prefix becomes empty, so the value is just name=value.
        setCookie(
            /* url = */ config.domain,
            /* value = */ "${config.prefix.orEmpty()}${pair.first}=${pair.second}"
        )
    }
}
