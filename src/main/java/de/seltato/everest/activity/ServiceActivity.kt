/*
 * Shows a service screen that either loads a force-update or maintenance page in a WebView, or
 * shows a wait message and unlocks a retry button after a countdown. Each time the screen is
 * created, the stored wait in "service_page_seconds" is doubled up to a cap, so repeated visits
 * wait longer, and resetWaitSeconds clears it back to the default. The retry button clears a
 * stored config marker, records the retry time and returns to SplashActivity. The countdown's Rx
 * subscription is kept in a field so onDestroy can cancel it.
 */
package de.seltato.everest.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import butterknife.ButterKnife

import com.google.android.material.snackbar.Snackbar

import de.seltato.everest.domain.AppSession
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R
import de.seltato.everest.R as EverestR

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Observer
import rx.Subscription

import timber.log.Timber

class ServiceActivity : BaseActivity() {

    /**
     * Set only in the countdown branch, and stays null when a web page is loaded instead; kept so
     * onDestroy can stop a timer that has not fired yet.
     */
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: " + ServiceActivity::class.java.simpleName)
        this.setContentView(R.layout.activity_service)
        ReportingUtils.reportServiceScreen()
        ButterKnife.bind(this)
        // Order matters: setupView reads "service_page_seconds" before doubleWaitSeconds raises
        // it, so this visit waits the stored value (5 on a first visit) and the next visit waits
        // the doubled one (10).
        this.setupView()
        this.doubleWaitSeconds()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unsubscribing stops a pending timer from later changing views of an activity that is
        // already destroyed.
        if (this.subscription != null) {
            this.subscription!!.unsubscribe()
        }
    }

    private fun setupView() {
        // A retry removes "config_last_updated", stores the current time in
        // "service_page_last_timestamp" and starts SplashActivity with a fade transition.
        this.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.setOnClickListener {
            PrefsHelper.removePref("config_last_updated")
            PrefsHelper.saveLong("service_page_last_timestamp", System.currentTimeMillis())
            val intent = Intent(this@ServiceActivity, SplashActivity::class.java)
            this@ServiceActivity.startActivity(intent)
            this@ServiceActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        val webView = this.findViewById<WebView>(EverestR.id.webView)
        val settings = webView!!.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        this.findViewById<WebView>(EverestR.id.webView)!!.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Timber.d("onProgressChanged: progress: $newProgress")
            }
        }

        this.findViewById<WebView>(EverestR.id.webView)!!.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                if (this@ServiceActivity.findViewById<WebView>(EverestR.id.webView) == null) return
                Snackbar.make(this@ServiceActivity.findViewById<WebView>(EverestR.id.webView)!!, R.string.more_webview_error, Snackbar.LENGTH_SHORT).show()
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedError(view: WebView, req: WebResourceRequest, rerr: WebResourceError) {
                Snackbar.make(this@ServiceActivity.findViewById<WebView>(EverestR.id.webView)!!, R.string.more_webview_error, Snackbar.LENGTH_SHORT).show()
            }
        }

        // Clearing the cache and history makes each visit fetch the service page again instead of
        // reusing an earlier copy.
        this.findViewById<WebView>(EverestR.id.webView)!!.clearCache(true)
        this.findViewById<WebView>(EverestR.id.webView)!!.clearHistory()

        val maintenanceEnabled = AppSession.getAppConfig().isMaintenanceEnabled
        val forceUpdateURL = AppSession.getAppConfig().forceUpdateURL
        val maintenanceEnabledURL = AppSession.getAppConfig().maintenanceEnabledURL

        // Force update takes priority. The countdown runs when maintenance is off or no
        // maintenance URL is set. The maintenance page loads only when maintenance is on and its
        // URL is non-empty.
        if (AppSession.isForceUpdateRequired()) {
            // Load the force update information page
            this.findViewById<WebView>(EverestR.id.webView)!!.loadUrl(forceUpdateURL!!)

        } else if (!maintenanceEnabled || maintenanceEnabledURL.isNullOrEmpty()) {

            this.findViewById<WebView>(EverestR.id.webView)!!.visibility = View.GONE
            this.findViewById<TextView>(EverestR.id.messageTextView)!!.visibility = View.VISIBLE

            // Falls back to 5 seconds when nothing is stored, as after resetWaitSeconds removes
            // the key.
            val timeOut = PrefsHelper.getInt("service_page_seconds", 5)

            this.findViewById<ProgressBar>(EverestR.id.serviceProgressBar)!!.visibility = View.VISIBLE
            // With a stored wait of 10, the string "10" is inserted into the error_internal_wait
            // text.
            val msg = getString(R.string.error_internal_wait, timeOut.toString())
            this.findViewById<TextView>(EverestR.id.messageWaitTextView)!!.text = msg
            this.findViewById<TextView>(EverestR.id.messageWaitTextView)!!.visibility = View.VISIBLE

            // Disable the repeat button
            this.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.isEnabled = false
            this.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.setBackgroundResource(R.drawable.cta_button_default)
            // The button stays disabled and invisible until the timer fires.
            this.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.visibility = View.INVISIBLE

            // Observable.timer emits a single Long after timeOut seconds and then completes. By
            // default it runs on a background scheduler, not the main thread.
            this.subscription = Observable.timer(timeOut.toLong(), TimeUnit.SECONDS).subscribe(object : Observer<Any?> {
                override fun onCompleted() {
                    Timber.d("onCompleted: ")
                }

                override fun onError(e: Throwable) {
                    Timber.d("onError: $e")
                    // On failure the retry timestamp is cleared too, just as it is after a normal
                    // elapse.
                    PrefsHelper.removePref("service_page_last_timestamp")
                }

                override fun onNext(`object`: Any?) {
                    onTimerElapsed(`object` as Long)
                }

                fun onTimerElapsed(value: Long) {
                    // The timer callback is not on the main thread, so the view changes are posted
                    // to the UI thread.
                    this@ServiceActivity.runOnUiThread {
                        this@ServiceActivity.findViewById<ProgressBar>(EverestR.id.serviceProgressBar)!!.visibility = View.INVISIBLE
                        this@ServiceActivity.findViewById<TextView>(EverestR.id.messageWaitTextView)!!.visibility = View.INVISIBLE

                        // Enable the repeat button
                        this@ServiceActivity.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.isEnabled = true
                        this@ServiceActivity.findViewById<AppCompatButton>(EverestR.id.repeatButton)!!.visibility = View.VISIBLE
                        this@ServiceActivity
                                .findViewById<AppCompatButton>(EverestR.id.repeatButton)!!
                                .setBackgroundResource(R.drawable.selector_button_yellow)
                    }
                    PrefsHelper.removePref("service_page_last_timestamp")
                }
            })
        } else {
            // Load the custom maintenance information page
            this.findViewById<WebView>(EverestR.id.webView)!!.loadUrl(maintenanceEnabledURL!!)
        }
    }

    private fun doubleWaitSeconds() {
        val waitSeconds = PrefsHelper.getInt("service_page_seconds", 5)
        // Values below 80 double and anything else becomes 120. From the default, the sequence is
        // 5, 10, 20, 40, 80, then 120, and it stays at 120.
        val doubleWaitSeconds = if (waitSeconds < 80) waitSeconds * 2 else 120
        PrefsHelper.saveInt("service_page_seconds", doubleWaitSeconds)
    }

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, ServiceActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so this screen
            // becomes the root of the task and Back does not return to the caller.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        fun resetWaitSeconds() {
            // After removal, the next read falls back to the default of 5 seconds.
            PrefsHelper.removePref("service_page_seconds")
        }
    }

}
