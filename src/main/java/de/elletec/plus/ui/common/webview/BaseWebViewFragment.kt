package de.elletec.plus.ui.common.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import de.elletec.plus.functionality.core.legal.text.entities.LegalTextType
import de.elletec.plus.functionality.core.navigation.entities.NavigationHandler
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.connectNavigationChannelToFragment
import de.elletec.plus.ui.common.databinding.FragmentWebViewBinding
import de.elletec.plus.ui.common.extensions.setActionBarTitle
import de.elletec.plus.ui.common.general.observeWithFragment
import de.elletec.plus.ui.common.utils.enableForceDark
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModel
import de.elletec.plus.ui.common.webview.viewmodels.WebViewFragmentViewModelAssistedFactory
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment showing a web view.
 */
abstract class BaseWebViewFragment : Fragment() {
    companion object {
        private fun dispatchUrlIntercepted(fragment: BaseWebViewFragment) {
            fragment.onUrlIntercepted()
        }

        /**
         * Creates the factory for the [WebViewFragmentViewModel] based on the current config.
         */
        private fun createViewModelFactory(
            fragment: BaseWebViewFragment,
        ): ViewModelProvider.Factory {
            // Only static pages carry a legal text type and link replacement. Web pages get null
            // and false.
            val webViewFragmentConfig = fragment.getWebViewConfig()
            val legalTextType: LegalTextType?
            val replaceLinks: Boolean
            if (webViewFragmentConfig is WebViewConfig.ForStaticPage) {
                legalTextType = webViewFragmentConfig.staticPageType.toLegalTextType()
                replaceLinks = webViewFragmentConfig.shouldReplaceLinks
            } else {
                legalTextType = null
                replaceLinks = false
            }

            val assistedFactory = fragment.viewModelFactory
            val homeUrl = fragment.getString(R.string.account_home_url)
            val deletionUrl = fragment.getString(R.string.account_deletion_url)
            return WebViewFragmentViewModel.Factory(
                assistedFactory = assistedFactory,
                textType = legalTextType,
                shouldReplaceLinks = replaceLinks,
                accountDeletionUrl = deletionUrl,
                homeUrl = homeUrl,
            )
        }
    }

    @Inject
    lateinit var viewModelFactory: WebViewFragmentViewModelAssistedFactory

    private var _binding: FragmentWebViewBinding? = null

    /**
     * The factory is built lazily on first access. By then `assistedFactory` must be set and
     * `getWebViewConfig()` must be ready, or access throws.
     */
    private val viewModelLazy: WebViewFragmentViewModel by viewModels {
        createViewModelFactory(this)
    }

    /**
     * Valid only between `onCreateView` and `onDestroyView`. Outside that window `checkNotNull`
     * throws `IllegalStateException`.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: WebViewFragmentViewModel get() = viewModelLazy

    /**
     * Returns the [WebViewConfig] to be used by this WebView.
     *
     * @return The configuration to use.
     */
    protected abstract fun getWebViewConfig(): WebViewConfig


    /**
     * The listener calls back into the `Android` interface, which is only registered for web
     * pages. Without it, the script's call has nothing to reach.
     */
    private fun addMessageListenerScript(webView: WebView) {
        // Adds middleware between native code and javascript code
        webView.evaluateJavascript(
            "window.addEventListener('message', (e) => { \n    Android.onMessage(e.currentTarget.location.href)\n});",
            null,
        )
    }

    private fun setupObservers(screenConfig: WebViewConfig) {
        val webView = binding.webView

        // Legal text is shown as inline HTML. Any search term is highlighted within it.
        observeWithFragment(viewModel.legalText) {
            webView.loadDataWithBaseURL(null, it.data, "text/html", "UTF-8", null)

            screenConfig.searchTerm?.let { s -> webView.findAllAsync(s) }
        }

        // Static pages retry once per error with the fallback URL. A null fallback leaves the page
        // as it is.
        observeWithFragment(viewModel.errors) {
            when (screenConfig) {
                // try again with fallback url
                is WebViewConfig.ForStaticPage -> viewModel.fallbackUrl?.let { url ->
                    webView.loadUrl(url)
                }
                // no handling for now
                is WebViewConfig.ForWebPage -> Unit
            }
        }

        val transitionChannel = viewModel.navigationChannel
        if (isFlowCollectionEnabled()) {
            viewLifecycleOwner.lifecycleScope.launch {
                transitionChannel.flow.collect { transition ->
                    when (transition) {
                        // Let the parent screen know that we backed up to the start screen.
                        is NavigationTarget.Mobile.StartPage -> {
                            // The parent must listen on this exact key to learn it should go back
                            // to the start screen. This fragment is then popped.
                            setFragmentResult(
                                requestKey = "webViewFragmentResult",
                                result = bundleOf("shouldNavBackToStart" to true)
                            )

                            parentFragmentManager.popBackStack()
                        }
                        else -> {}
                    }
                }
            }
        } else {
            connectNavigationChannelToFragment(transitionChannel, navigationHandler)
        }
    }

    /**
     * Indicates whether the old or new channel flow implementation should be used
     */
    protected abstract fun isFlowCollectionEnabled(): Boolean

    /**
     * Navigation handler.
     */
    abstract var navigationHandler: NavigationHandler

    /**
     * Interface exposed to the page's javascript as `Android`.
     */
    inner class AndroidJSInterface : Any() {
        // Called on a WebView background thread, not the main thread.
        @JavascriptInterface
        fun onMessage(url: String) {
            viewModel.onUrlChanged(url)
        }

        // JavaScript interface methods run on a WebView background thread, so the call is posted
        // to the view's thread before reaching fragment code.
        @JavascriptInterface
        fun onPrivacyManagerClicked() = binding.webView.post {
            dispatchUrlIntercepted(this@BaseWebViewFragment)
        }
    }

    /**
     * Client notifies us for new events.
     */
    inner class RtlWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // `request` may be null, in which case a null URI is passed on. Returning true stops
            // the WebView from loading the privacy center itself.
            return if (viewModel.isPrivacyCenterUri(request?.url)) {
                onUrlIntercepted()

                // Handled natively, so the web view doesn't load it
                true
            } else super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // Route the privacy manager modal to the native interface
            view?.loadUrl("javascript:window._sp_.loadPrivacyManagerModal = function() {Android.onPrivacyManagerClicked();}")

            // Upcall current url to viewmodel back in native java/kotlin
            if (url != null) {
                viewModel.onUrlChanged(url)
            }

            // we need to add a message listener script in order to catch when consent manager is triggered
            view?.let { addMessageListenerScript(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebViewBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Memory Leak mitigation
        _binding = null
    }

    /**
     * Tracked on every resume, so returning to a static page counts as another view.
     */
    override fun onResume() {
        super.onResume()

        val screenConfig = getWebViewConfig()

        if (screenConfig is WebViewConfig.ForStaticPage) {
            viewModel.trackPageView(screenConfig.staticPageType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenConfig = getWebViewConfig()

        // Set the title
        setActionBarTitle(screenConfig.title)

        val webView = binding.webView

        // Only web pages get a client, JavaScript, the native interface and an initial URL. Static
        // pages are filled by the legal text observer.
        if (screenConfig is WebViewConfig.ForWebPage) {
            // Set the web client so that urls get loaded within the app
            webView.webViewClient = RtlWebViewClient()

            webView.settings.javaScriptEnabled = screenConfig.isJavaScriptEnabled
            // The name must match the `Android` object used by the injected scripts.
            webView.addJavascriptInterface(AndroidJSInterface(), "Android")

            // Additional configuration of the WebView
            onWebViewCreated(webView)
            // Load the initial URL
            webView.loadUrl(screenConfig.url)
        }

        // Set the WebView to paint in dark theme
        webView.enableForceDark()

        // Applies to both static and web pages.
        webView.settings.domStorageEnabled = true

        // Observes the legal text, errors and navigation
        setupObservers(screenConfig)
    }

    /**
     * Called after the web view was created.
     *
     * @param webView The created web view.
     */
    protected open fun onWebViewCreated(webView: WebView) {}

    /**
     * Called when the url was intercepted and privacy manager is about to open here.
     */
    protected open fun onUrlIntercepted() {}
}
