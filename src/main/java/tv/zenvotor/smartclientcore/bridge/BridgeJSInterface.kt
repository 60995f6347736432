/*
 * Declares two JavaScript-callable entry points, each receiving an optional JSON string from a
 * WebView.
 */
package tv.zenvotor.smartclientcore.bridge

import android.webkit.JavascriptInterface

interface BridgeJSInterface {

    @JavascriptInterface
    fun sendEvent(jsonStr: String?)

    @JavascriptInterface
    fun makeCallback(jsonStr: String?)
}
