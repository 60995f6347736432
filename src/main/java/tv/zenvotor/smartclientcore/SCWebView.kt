package tv.zenvotor.smartclientcore

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.CallSuper
import androidx.annotation.RequiresApi
import androidx.webkit.WebViewAssetLoader
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.zenvotor.smartclientcore.bridge.Bridge
import tv.zenvotor.smartclientcore.bridge.EventListener
import tv.zenvotor.smartclientcore.bridge.URLHandler
import tv.zenvotor.smartclientcore.utils.ApplicationProvider

/**
 * Owns one hidden WebView that hosts the JS side. initialize() builds it asynchronously, and ready
 * opens once the page reports it has loaded.
 */
class SCWebView {
    private var webView: WebView? = null

    /**
     * Set only after the WebView is fully set up, so release() tears it down once at most.
     */
    private var webViewCreated: AtomicBoolean = AtomicBoolean(false)

    /**
     * Counted down on the main thread by onConsoleMessage, so awaiting it on the main thread would
     * block forever.
     */
    val ready: CountDownLatch = CountDownLatch(1)

    @SuppressLint("JavascriptInterface")
    private fun initBridge(webView: WebView) {
        val bridge = Bridge()
        bridge.jsEvaluator = { script ->
            webView.evaluateJavascript(script, null)
        }
        val facadeBridge = FacadeProxy()
        facadeBridge.webView = this
        val urlHandler = URLHandler()

        webView.run {
            setTag(TAG_KEY_SCC_JS_BRIDGE, bridge)
            setTag(TAG_KEY_SCC_FACADE_BRIDGE, facadeBridge)
            // The Long key is narrowed to Int here, so any lookup of this tag needs the same
            // toInt() key.
            setTag(TAG_KEY_SCC_URLHANDLER.toInt(), urlHandler)
            // The page's scripts reach these objects by exactly these global names.
            addJavascriptInterface(bridge.javascriptInterface, "SCCBridge")
            addJavascriptInterface(facadeBridge, "FacadeBridge")
            addJavascriptInterface(urlHandler, "AndroidUrlHandler")
        }
    }

    private fun initializeWebView(webView: WebView): WebView {
        // A 0x0 size keeps the view invisible; it is never meant to be shown.
        webView.layoutParams = ViewGroup.LayoutParams(
            0,
            0
        )

        val assetLoader: WebViewAssetLoader =
            WebViewAssetLoader.Builder().setDomain("appassets.adplayer.example").addPathHandler(
                "/assets/",
                WebViewAssetLoader.AssetsPathHandler(webView.context)
            )
                .build()

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            blockNetworkLoads = false
            // File URLs stay off; local content comes only through the asset loader.
            allowFileAccess = false
            allowUniversalAccessFromFileURLs = false
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        if (coreDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        val userAgent = "${webView.settings.userAgentString} smartclientcore-android/3.2.6"
        webView.settings.userAgentString = userAgent

        webView.webViewClient = object : WebViewClient() {
            @RequiresApi(
                Build.VERSION_CODES.LOLLIPOP
            )
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Library-level messages are only logged when they are JS-level
                if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {
                    Log.d(javaClass.simpleName, "shouldInterceptRequest ${request?.url}")
                }
                if (request == null) {
                    return null
                }
                // Returns null for URLs outside the asset path, letting the WebView fetch them
                // from the network.
                return assetLoader.shouldInterceptRequest(request.url)

            }

            // Older overload, kept so requests on pre-Lollipop devices also pass through the asset
            // loader.
            @Suppress("DEPRECATION")
            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                if (coreDebug && LOG_LEVEL.LIBRARY == LOG_LEVEL.JS) {
                    Log.d(javaClass.simpleName, "shouldInterceptRequest ${Uri.parse(url)}")
                }
                return assetLoader.shouldInterceptRequest(Uri.parse(url))
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(message: ConsoleMessage): Boolean {
                // Exact text match; any other wording never releases ready.
                if(message.message()=="document is ready"){
                    ready.countDown()
                }
                if (coreDebug) {
                    Log.d("OIS_DEBUG", message.message())
                }
                // True marks the message as handled, so the WebView does not log it again.
                return true
            }
        }
        // Interfaces must be added before loadUrl, because they only take effect for pages loaded
        // afterwards.
        this.initBridge(webView)
        webView.loadUrl("https://appassets.adplayer.example/assets/index.html")
        webViewCreated.set(true)
        return webView
    }

    /**
     * A typed event listener for bridge events
     * @param event The event name
     * @param call a callback function that is called everytime that the event is dispatched
     * @return An EventListener instance
     */
    fun <T> addEventListener(event: String, call: (T) -> Unit): EventListener<T> {
        return bridge.addEventListener(event, call)
    }

    /**
     * Call a JS function declared in the window object
     * @param methodName JS method name, the method must be declared in 'window'
     * @param args An array of Any where Any must be a String, a Number or a Boolean
     * @param callback Called with the result of the method
     */
    fun <T> call(methodName: String, vararg args: Any, callback: (T) -> Unit) {
        return bridge.call(methodName, *args, callback = callback)
    }

    /**
     * Remove a typed event listeners
     * @param event to unsubscribe
     * @param listener The EventListener instance to remove
     */
    fun <T> removeEventListeners(event: String?, listener: EventListener<T>){
        bridge.removeEventListeners(event, listener)
    }

    /**
     * Call a JS function declared in the window object
     * @param methodName JS method name, the method must be declared in 'window'
     * @param args An array of Any where Any must be a String, a Number or a Boolean
     * @return The result of the method
     */
    suspend fun <T> call(methodName: String, vararg args: Any): T? {
        return bridge.call(methodName, *args)
    }

    val bridge: Bridge
        get() {
            // Throws until initialize()'s coroutine has finished, and again after release().
            val bridge = webView?.getTag(TAG_KEY_SCC_JS_BRIDGE)
            if (bridge == null) {
                throw IllegalStateException("You must call initBridge() before using the Bridge")
            }
            return bridge as Bridge
        }

    internal val facadeProxy: FacadeProxy
        get() {
            val proxy = webView?.getTag(TAG_KEY_SCC_FACADE_BRIDGE)
            if (proxy == null) {
                throw IllegalStateException("You must call initBridge() before using the Bridge")
            }
            return proxy as FacadeProxy
        }

    inline fun <reified T> getJsInterface(): T {
        return bridge.getJsInterface<T>()
    }

    fun initialize(): SCWebView {
        // The WebView is created on the main thread, so this returns before webView is set. With
        // no application, webView stays null.
        MainScope().launch {
            webView = ApplicationProvider.application?.let { application ->
                initializeWebView(WebView(application.applicationContext))
            }
        }
        return this
    }

    @CallSuper
    fun release() {
        if (webViewCreated.getAndSet(false)) {
            val webView = webView
            this.webView = null
            webView?.apply {
                removeJavascriptInterface("SCCBridge")
                // Unloads the page first so its scripts stop before destroy().
                loadUrl("about:blank")
                destroy()
            }
        }
    }
}
