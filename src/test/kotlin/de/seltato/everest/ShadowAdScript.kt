package de.seltato.everest

import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The host's part for the older program's player ads: the ad SDK's script (its stand-in, src/seltato/assets/smartplay/
 * sdk.js) runs in the ad view's WebView, where Robolectric runs no JavaScript. This does what that script does: once the
 * ad page is loaded it ends the ad slot through the SDK's own JavaScript bridge (androidAppProxy.onEndCallback), so the
 * player goes on to its content as after an empty ad break.
 */
@Implements(WebView::class)
class ShadowAdScript : ShadowWebView() {
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        val bridge = getJavascriptInterface("androidAppProxy") ?: return
        webView.post { bridge.javaClass.getMethod("onEndCallback").apply { isAccessible = true }.invoke(bridge) }
    }
}
