/*
 * Supplies network facts for NetworkOperationProvider: a coarse connection label and the default
 * WebView user agent. Both calls switch to the main dispatcher, because a WebView must be created
 * on the main thread.
 */
package de.cyletra.vp2gen.util

import android.content.Context
import android.webkit.WebView

import de.cyletra.vp2gen.interfaces.NetworkOperationProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkConnectionInformationController(
  private val context: Context,
  private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : NetworkOperationProvider {

  override suspend fun getNetworkConnectionType(): String {
    return withContext(mainDispatcher) {
      // There are only two labels: a high-speed result maps to WLAN, and any other result maps to
      // 3G.
      if (VideoPlayerUtils.isHighSpeedConnection(context)) "WLAN" else "3G"
    }
  }

  override suspend fun getUserAgent(): String = withContext(mainDispatcher) {
    val webView = WebView(context)
    val webSettings = webView.settings
    webSettings.allowFileAccess = false
    webSettings.domStorageEnabled = false
    val userAgentString = webSettings.userAgentString
    // The temporary view is destroyed as soon as the string has been read.
    webView.destroy()
    userAgentString
  }
}
