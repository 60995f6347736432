/*
 * Web view screen that reads its config and flow-collection switch from navigation arguments. It
 * hands each created web view to the consent repository, and records consent as granted whenever a
 * URL is intercepted.
 */
package de.elletec.plus.ui.mobile.common.webview

import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.ui.common.webview.BaseWebViewFragment
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import javax.inject.Inject

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    /**
     * Injected to fill the base fragment's abstract navigation handler.
     */
    @Inject override lateinit var navigationHandler: NavigationHandler

    @Inject lateinit var consentRepository: ConsentRepository

    private val args: WebViewFragmentArgs by navArgs()

    override fun getWebViewConfig(): WebViewConfig = args.config

    /**
     * Off unless the caller passed webActivityHost as true, because the argument defaults to
     * false.
     */
    override fun isFlowCollectionEnabled(): Boolean = args.webActivityHost

    override fun onWebViewCreated(webView: WebView) {
        consentRepository.attachWebView(webView)
    }

    override fun onUrlIntercepted() {
        consentRepository.updateConsent(true)
    }
}
