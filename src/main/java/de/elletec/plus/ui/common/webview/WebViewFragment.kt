/*
 * Shows either a static legal text or a remote web page in one WebView, depending on the config in
 * the navigation arguments. For web pages, onViewCreated installs a client that redirects the
 * consent script's privacy manager call to a JavaScript bridge, and the bridge opens the native
 * privacy manager on the UI thread. For static pages, onResume tells the view model which legal
 * text to load, and the observers in setupObservers render the HTML, or load a redirect URL when
 * an error is emitted. When the fragment is hosted by a web activity, a start-page navigation
 * event sets a fragment result and pops the back stack.
 */
package de.elletec.plus.ui.common.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.databinding.FragmentWebViewBinding
import de.elletec.plus.ui.common.extensions.setFragmentTitle
import de.elletec.plus.ui.common.general.collectFlow
import de.elletec.plus.ui.common.utils.configureWebView
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModel
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModelAssistedFactory

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView, so the binding getter throws if
     * it is used outside that window.
     */
    private var _binding: FragmentWebViewBinding? = null
    private val navArgs: WebViewFragmentArgs by navArgs()
    private val binding: FragmentWebViewBinding
        get() = checkNotNull(_binding)

    /**
     * The factory lambda runs on the first access to viewModel, so navArgs and string resources
     * must already be available. For a web page, the legal text type stays null and is not
     * required.
     */
    private val viewModel: WebViewFragmentViewModel by viewModels {
        var textType: LegalTextType? = null
        var isTextTypeRequired = false
        when (val config = navArgs.config) {
            is WebViewConfig.ForStaticPage -> {
                textType = config.textType.toLegalTextType()
                isTextTypeRequired = config.isRequired
            }
            is WebViewConfig.ForWebPage -> Unit
        }

        WebViewFragmentViewModel.Factory(
            assistedFactory,
            legalTextType = textType,
            requireLegalText = isTextTypeRequired,
            accountDeletionUrl = getString(R.string.account_deletion_url),
            defaultRedirectUrl = getString(R.string.home_url),
        )
    }

    @Inject
    lateinit var assistedFactory: WebViewFragmentViewModelAssistedFactory

    @Inject
    lateinit var consentRepository: ConsentRepository

    /**
     * Each finished page gets the script again, because a new page drops the earlier override. The
     * script needs JavaScript enabled and the "Android" interface registered, which onViewCreated
     * does before the first load.
     */
    inner class RtlWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // Routes the consent script's privacy manager call to the native interface
            view?.loadUrl(
                "javascript:window._sp_.loadPrivacyManagerModal = function() {Android.onPrivacyManagerClicked();}",
            )
            url?.let { viewModel.onPageFinished(it) }
            super.onPageFinished(view, url)
        }
    }

    private fun setupObservers(config: WebViewConfig) {
        val webView = binding.webView

        // The HTML is loaded with a null base URL, so relative links do not resolve against any
        // site. If a highlight text is set, every match is searched after each emission.
        collectFlow(viewModel.legalTextFlow) { legalText ->
            webView.loadDataWithBaseURL(null, legalText.html, "text/html", "UTF-8", null)
            config.highlightText?.let {
                webView.findAllAsync(it)
            }
        }

        // The error value itself is not used. Only static pages react, and only when the view
        // model returns a redirect URL.
        collectFlow(viewModel.errorFlow) { error ->
            if (config is WebViewConfig.ForStaticPage) {
                val redirectUrl = viewModel.getRedirectUrl()
                if (redirectUrl != null) webView.loadUrl(redirectUrl)
            }
        }

        val navigationChannel = viewModel.getNavigationChannel()
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. A
        // listener must use the same "webViewFragmentResult" key to receive the flag.
        if (navArgs.webActivityHost) {
            viewLifecycleOwner.lifecycleScope.launch {
                navigationChannel.flow.collect { event ->
                    if (event is NavigationTarget.Mobile.StartPage) {
                        setFragmentResult(
                            "webViewFragmentResult",
                            bundleOf("shouldNavBackToStart" to true),
                        )
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    private fun showPrivacyManager() {
        consentRepository.showPrivacyManager(true)
    }

    inner class AndroidJSInterface {
        @JavascriptInterface
        fun onPrivacyManagerClicked(): Boolean {
            return binding.webView.post {
                showPrivacyManager()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the fragment sets the legal text type again.
        when (val config = navArgs.config) {
            is WebViewConfig.ForStaticPage -> viewModel.setLegalTextType(config.textType)
            is WebViewConfig.ForWebPage -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentTitle(navArgs.config.title)
        when (val config = navArgs.config) {
            is WebViewConfig.ForWebPage -> {
                val webView = binding.webView
                webView.webViewClient = RtlWebViewClient()
                webView.settings.javaScriptEnabled = config.javaScriptEnabled
                webView.addJavascriptInterface(AndroidJSInterface(), "Android")
                consentRepository.attachWebView(webView)
                webView.loadUrl(config.url)
            }
            is WebViewConfig.ForStaticPage -> Unit
        }
        // Applies to both configs. For a web page, these settings are set after loadUrl has been
        // called.
        binding.webView.configureWebView()
        binding.webView.settings.domStorageEnabled = true
        setupObservers(navArgs.config)
    }
}
