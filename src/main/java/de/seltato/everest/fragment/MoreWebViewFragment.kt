/*
 * Shows a menu item's web page in a WebView and, depending on the item, a panel of opt-out or push
 * switches. The MoreMenuItem comes from the fragment arguments under extraKey. onViewCreated sets
 * up the WebView first, then the switches, and sets isReady, which loadWebView checks before it
 * picks a URL, resets cookies and loads. Loading starts when the enter animation ends, at once
 * when there is no animation, after a restore, or on a button tap. The WebView client watches
 * finished pages for logout and fulfillment redirects and sends mailto and PDF links to other
 * apps; file chooser results come back through onActivityResult.
 */
package de.seltato.everest.fragment

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.SwitchCompat

import butterknife.OnClick

import com.adjust.sdk.Adjust
import com.evernote.android.state.State

import de.seltato.everest.EverestApp
import de.seltato.everest.domain.AppSession
import de.seltato.everest.domain.PushManager
import de.seltato.everest.model.pojo.MoreMenuItem
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.AppEvents
import de.seltato.everest.util.ReportingUtils
import de.seltato.reporting.AgofHelper
import de.seltato.reporting.AnalyticsHelper
import de.seltato.tvnow.R

import java.io.File

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class MoreWebViewFragment : BaseFragment() {

    /**
     * Saved and restored with the instance state, so a recreated fragment keeps the item even
     * without re-reading its arguments.
     */
    @State
    var item: MoreMenuItem = MoreMenuItem()
    /**
     * Set once the user has opened the web view, so onViewCreated can show and reload it after
     * recreation.
     */
    @State
    var isWebViewVisible = false

    /**
     * Gate for loadWebView: true after setup, except for the "Einstellungen" item, where it only
     * holds while AppSession has a user token.
     */
    private var isReady = false
    private var fileUploadCallback: ValueCallback<Uri>? = null
    /**
     * Pending callback from onShowFileChooser; the WebView is waiting on it until onActivityResult
     * or a newer chooser request answers it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Entry URL of the last fulfillment load, kept so onPageFinished can tell when the page has
     * landed back on it.
     */
    private var fulfillmentUrl: String? = null

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any argument that is not a MoreMenuItem is ignored, and item keeps its default instance.
        arguments?.apply {
            val argument = getParcelable<Parcelable>(extraKey)
            if (argument is MoreMenuItem) {
                item = argument
                return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_more_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The WebView must be set up before the loads that later steps below can start.
        setupWebView()

        item.name?.let {
            setupActionBar(requireView().findViewById(R.id.moreWebViewToolbar), it, true)
        }

        // Ready by default; the settings branch below may turn this back to false.
        isReady = true

        // OPT OUT
        if (item.type == MoreMenuItem.WebViewType.HTMLOpt) {
            requireView().findViewById<SwitchCompat>(R.id.moreAgof)?.visibility = View.VISIBLE
            // A checked switch means opted out, matching applyAgof, which opts out when checked.
            requireView().findViewById<SwitchCompat>(R.id.moreAgof)?.isChecked = AgofHelper.isOptedOut(requireActivity())
            requireView().findViewById<SwitchCompat>(R.id.moreAgof)?.setOnCheckedChangeListener { buttonView, isChecked -> applyAgof(buttonView) }

            requireView().findViewById<SwitchCompat>(R.id.more_analytics)?.visibility = View.VISIBLE
            requireView().findViewById<SwitchCompat>(R.id.more_analytics)?.isChecked = AnalyticsHelper.isOptedOut(requireActivity())
            requireView().findViewById<SwitchCompat>(R.id.more_analytics)?.setOnCheckedChangeListener { buttonView, isChecked -> applyAnalytics(buttonView) }

            requireView().findViewById<SwitchCompat>(R.id.more_adjust)?.visibility = View.VISIBLE
            // Adjust reports its state through a callback, so the view is looked up again with a
            // null check, since it may be gone by then; checked means tracking is disabled.
            Adjust.isEnabled(requireContext()) { view?.findViewById<SwitchCompat>(R.id.more_adjust)?.isChecked = !it }
            requireView().findViewById<SwitchCompat>(R.id.more_adjust)?.setOnCheckedChangeListener { buttonView, isChecked -> applyAdjust(buttonView) }

            requireView().findViewById<LinearLayout>(R.id.more_opt_out_container)?.visibility = View.VISIBLE
        } else if (TextUtils.equals(item.name, "Einstellungen")) {
            requireView().findViewById<SwitchCompat>(R.id.more_push)?.isChecked = !PushManager.isPushEnabled
            // The listener enables push when the switch ends up checked and disables it when
            // unchecked, reporting each change.
            requireView().findViewById<SwitchCompat>(R.id.more_push)?.setOnCheckedChangeListener { buttonView, isChecked -> applyPush(buttonView) }

            requireView().findViewById<SwitchCompat>(R.id.more_push)?.visibility = View.VISIBLE

            requireView().findViewById<LinearLayout>(R.id.more_opt_out_container)?.visibility = View.VISIBLE

            isReady = AppSession.hasUserToken()
        }

        // Without readiness the WebView stays hidden by loadWebView, and this wrapper is shown in
        // its place.
        if (!isReady) {
            requireView().findViewById<FrameLayout>(R.id.wrapper_more_push)?.visibility = View.VISIBLE
        }

        // Only a restored instance that had the web view open reloads it here; a fresh instance
        // loads through onCreateAnimation.
        if (savedInstanceState != null && isWebViewVisible) {
            requireView().findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
            loadWebView()
        }
    }

    @OnClick(R.id.my_account_button)
    fun myAccountButton() {
        // Remembered in saved state so recreation reopens the page.
        isWebViewVisible = true
        requireView().findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
        loadWebView()
    }

    override fun onPause() {
        super.onPause()

        // Clears the stored login values in the page's localStorage each time the fragment pauses.
        resetLocalStorage()
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // didn't specify animation, so we don't need to work some magic
        if (nextAnim == 0) {
            // With no transition animation the page loads at once on enter; on exit nothing is
            // loaded.
            if (enter) {
                loadWebView()
            }
            return null
        }

        val animation = AnimationUtils.loadAnimation(activity, nextAnim)

        // Loading waits until the enter animation ends; an exit animation gets no listener.
        if (enter) // animating in
        {
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    Timber.d("onAnimationEnd: ")
                    loadWebView()
                }
            })
        }

        // The loaded animation is wrapped in a set that shares its interpolator and returned in
        // place of the default.
        val set = AnimationSet(true)
        set.addAnimation(animation)
        return set
    }

    /**
     * Return the result from the file upload intent
     */
    @SuppressLint("NewApi")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Neither branch does anything when no callback is pending; each answers its callback once
        // and then clears it so it cannot be answered twice.
        if (requestCode == 333) {
            val callback = fileUploadCallback ?: return

            callback.onReceiveValue(if (intent == null || resultCode != RESULT_OK) null else intent.data)
            fileUploadCallback = null
        } else if (requestCode == 444) {
            val callback = filePathCallback ?: return

            // parseResult turns the result code and intent into the chosen URIs, or null when
            // cancelled, which tells the WebView the choice was aborted.
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent))
            filePathCallback = null
        }
    }

    // WebView

    @SuppressLint("NewApi")
    private fun setupWebView() {
        val settings = requireView().findViewById<WebView>(R.id.webView)?.settings
        // DOM storage is needed because resetLocalStorage writes to the page's localStorage.
        settings?.javaScriptEnabled = true
        settings?.domStorageEnabled = true
        settings?.javaScriptCanOpenWindowsAutomatically = true
        settings?.builtInZoomControls = true
        settings?.displayZoomControls = false
        requireView().findViewById<WebView>(R.id.webView)?.webChromeClient = object : WebChromeClient() {


            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Timber.d("onProgressChanged: progress: $newProgress", *arrayOf())
            }

            @SuppressLint("NewApi")
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams): Boolean {

                // A chooser still waiting on an earlier callback is answered with null first, so
                // the WebView does not wait on it forever.
                if (this@MoreWebViewFragment.filePathCallback != null) {
                    this@MoreWebViewFragment.filePathCallback?.onReceiveValue(null)
                    this@MoreWebViewFragment.filePathCallback = null
                }

                this@MoreWebViewFragment.filePathCallback = filePathCallback

                val intent = fileChooserParams.createIntent()

                try {
                    // Request code 444 is the one onActivityResult matches to filePathCallback.
                    requireActivity().startActivityForResult(intent, 444)
                } catch (e: ActivityNotFoundException) {
                    // On failure the callback is dropped and false is returned, so the WebView
                    // keeps ownership of it.
                    this@MoreWebViewFragment.filePathCallback = null
                    Toast.makeText(webView.context, "Some error occurred.", Toast.LENGTH_LONG).show()
                    return false
                }

                // Returning true tells the WebView this fragment will answer the callback.
                return true
            }
        }

        // Cache and history are cleared before each setup, so pages from a previous session are
        // not shown from cache or reached through back navigation.
        requireView().findViewById<WebView>(R.id.webView)?.clearCache(true)
        requireView().findViewById<WebView>(R.id.webView)?.clearHistory()

        requireView().findViewById<WebView>(R.id.webView)?.webViewClient = object : WebViewClient() {


            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (this@MoreWebViewFragment.view?.findViewById<WebView>(R.id.webView) == null) {
                    return
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                if (this@MoreWebViewFragment.view?.findViewById<WebView>(R.id.webView) == null) {
                    return
                }
            }

            override fun onPageFinished(view: WebView, url: String?) {
                Timber.d("onPageFinished: url: %s", *arrayOf(url))

                // Page events that arrive after the fragment's view is gone are ignored.
                if (this@MoreWebViewFragment.view?.findViewById<WebView>(R.id.webView) == null) {
                    return
                }
                // A URL containing "/logout" posts a LogoutEvent on the default EventBus and stops
                // further checks for that page.
                if (url != null && url.contains("/logout")) {
                    Timber.d("/logout", *arrayOf())
                    EventBus.getDefault().post(AppEvents().LogoutEvent())
                    return
                }

                // When a fulfillment flow reaches its entry URL again, the WebView goes on to the
                // item's own URL.
                if (item.type == MoreMenuItem.WebViewType.Fulfillment && TextUtils.equals(url, fulfillmentUrl)) {
                    this@MoreWebViewFragment.view?.findViewById<WebView>(R.id.webView)!!.loadUrl(item.url!!)
                }

                // The && checks bind first, so this reads as non-null and containing "/loginwait",
                // or non-null and containing "/settings".
                if (url != null && url.contains("/loginwait") || url != null && url.contains("/settings")) {
                    this@MoreWebViewFragment.view?.findViewById<FrameLayout>(R.id.wrapper_more_push)!!.visibility = View.VISIBLE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrl(url)
            }

            // Both overloads share handleUrl, so older and newer WebView versions route links the
            // same way.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                return handleUrl(url)
            }

            // Returns true when the link was handed to another app, so the WebView does not load
            // it; false lets the WebView load it normally.
            private fun handleUrl(url: String): Boolean {
                if (url.contains("mailto:")) {
                    // Takes the text after the first colon and trims spaces and control characters
                    // from both ends, so "mailto: abc " yields "abc".
                    val email = url.substring(url.indexOf(":") + 1).trim { it <= ' ' }
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "application/octet-stream"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    startActivity(emailIntent)
                    return true
                }

                // Any URL containing ".pdf" opens in the Google Docs viewer, with the PDF's URL
                // percent-encoded as the url query parameter.
                if (url.contains(".pdf")) {
                    val googleDocsUrl = "https://docs.google.com/gview"
                    Intent(Intent.ACTION_VIEW).run {
                        data = Uri.parse("$googleDocsUrl?embedded=true&url=${Uri.encode(url)}")
                        startActivity(this)
                    }

                    return true
                }

                return false
            }
        }
    }

    /**
     * Picks the URL by item type, resets cookies, then loads; when not ready it only hides the
     * WebView.
     */
    private fun loadWebView() {
        if (isReady) {
            view?.findViewById<WebView>(R.id.webView)?.visibility = View.VISIBLE
            val urlString: String?
            if (item.type == MoreMenuItem.WebViewType.Fulfillment) {
                // The entry URL is stored as well, so onPageFinished can later match it.
                fulfillmentUrl = AppSession.getAppConfig().ffcEntryUrlString

                urlString = fulfillmentUrl
            } else if (item.type == MoreMenuItem.WebViewType.ZenDesk) {
                // For ZenDesk items the URL's bracketed placeholders are filled with device and
                // app values.
                urlString = animateActionBarIn(item.url!!)
            } else {
                urlString = item.url
            }

            if (urlString != null) { // load web view
                Timber.d("loadRequest: %s", *arrayOf(urlString))

                // All cookies are removed before loading, and only the saved login cookie, if any,
                // is set again, as a "user" cookie on the portal's domain.
                CookieManager.getInstance().run {
                    setAcceptCookie(true)
                    removeAllCookie()
                    PrefsHelper.getString("prefs_login_cookie")?.let {
                        setCookie(".video-portal.example", "user=$it")
                    }

                }

                view?.findViewById<WebView>(R.id.webView)?.loadUrl(urlString)
            }
        } else {
            // Hidden when not ready, so the wrapper panel shown in onViewCreated is what the user
            // sees.
            view?.findViewById<WebView>(R.id.webView)?.visibility = View.GONE
        }
    }

    private fun resetLocalStorage() {
        // A JSON string literal, written as each stored value so the page reads a string instead
        // of its old login data.
        val defaultValueJSON = "\"\""
        val callback = ValueCallback<String> { value -> Timber.d("onReceiveValue: token: $value") }
        val script = "localStorage.setItem('ngStorage-token','$defaultValueJSON');localStorage.setItem('ngStorage-user','$defaultValueJSON');localStorage.setItem('ngStorage-userRole','$defaultValueJSON');localStorage.setItem('ngStorage-userId','$defaultValueJSON');"
        // The callback only logs what the script returns.
        requireView().findViewById<WebView>(R.id.webView)?.evaluateJavascript(script, callback)
    }

    /**
     * Replaces each bracketed placeholder with a value: the device model and device name, the
     * Android release, the package name, fixed version strings, "unknown" for country and the
     * other id, and "false" or "true" for VALID depending on isRooted.
     */
    private fun animateActionBarIn(url: String): String {
        var url = url
        Timber.d("parseZenDeskParameters: %s", *arrayOf(url))
        url = url.replace("[DVCTYPE]", Build.MODEL)
        url = url.replace("[DVCVER]", Build.DEVICE)
        url = url.replace("[APIVER]", Build.VERSION.RELEASE)
        url = url.replace("[APPNAME]", EverestApp.appContext.packageName)
        url = url.replace("[APPVER]", "2.0.14_r6884_65cfdd7b3")
        url = url.replace("[APPCODE]", 50200140.toString())
        url = url.replace("[COUNTRY]", "unknown")
        url = url.replace("[KENNUNG]", "unknown")
        url = url.replace("[VALID]", if (isRooted) "false" else "true")

        Timber.d("parseZenDeskParameters: %s", *arrayOf(url))

        return url
    }

    // Opt Out
    private fun applyAgof(view: View?) {
        // Checked means opted out, so checking opts out and unchecking opts back in.
        val checked = (view as SwitchCompat).isChecked

        if (checked) {
            AgofHelper.optOut(requireActivity())
        } else {
            AgofHelper.optIn(requireActivity())
        }
    }

    private fun applyAnalytics(view: View?) {
        val checked = (view as SwitchCompat).isChecked

        if (checked) {
            AnalyticsHelper.optOut(requireActivity())
        } else {
            AnalyticsHelper.optIn(requireActivity())
        }
    }

    private fun applyAdjust(view: View?) {
        val checked = (view as SwitchCompat).isChecked

        // The switch shows the opposite of Adjust's enabled state, so checked disables Adjust
        // tracking.
        if (checked) {
            Adjust.disable()
        } else {
            Adjust.enable()
        }
    }

    private fun applyPush(view: View?) {
        val checked = (view as SwitchCompat).isChecked

        if (!checked) {
            // Each change is also reported as an account setting, with a different label for off
            // and on.
            PushManager.disablePush()
            ReportingUtils.reportAccountSettings("nein_push-nachrichten")
        } else {
            PushManager.enablePush()
            ReportingUtils.reportAccountSettings("ja_push-nachrichten")
        }
    }

    companion object {

        val tag = MoreWebViewFragment::class.java.simpleName
        /**
         * Argument key onCreate reads the MoreMenuItem from.
         */
        val extraKey = "extra_parcel"

        /**
         * Root is reported when the Superuser file exists, or else when any of four su probes
         * succeeds; errors in the file check are logged and the probes still run.
         */
        val isRooted: Boolean
            get() {
                try {
                    val rootFile = File("/system/app/Superuser.apk")
                    if (rootFile.exists()) { // 1st check
                        return true
                    }
                } catch (exception: Exception) {
                    Timber.d("isRooted: %s", *arrayOf<Any>(exception))
                }

                // Each probe counts as found only when its process exits with status 0. Its
                // output is never read.
                return canExecute("/system/xbin/which su") || canExecute("/system/bin/which su") || canExecute("which su") || canExecute("su") // 2nd check
            }

        /**
         * Any exception, including a command that cannot be started, counts as not executed, and
         * the process is destroyed once waitFor returns.
         */
        private fun canExecute(command: String): Boolean {
            var executed = false
            try {
                // Success here means the command ran and exited with status 0.
                val process = Runtime.getRuntime().exec(command)
                try {
                    // Closing stdin first keeps a command that reads input from waiting on it
                    // forever.
                    process.outputStream.close()
                    executed = process.waitFor() == 0
                } finally {
                    process.destroy()
                }
            } catch (ignored: Exception) {
            }

            return executed
        }
    }
}
