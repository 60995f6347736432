/*
 * Runs the launch screen. On create it reports the splash screen, fetches the advertising id and
 * stores the default WebView user agent. On every start, if Play Services are available, it
 * records the app version and start count and starts an AppStartController load. onStop cleans
 * that controller up, so each start/stop cycle has its own controller.
 */
package de.seltato.everest.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView

import de.seltato.everest.controller.AppStartController
import de.seltato.everest.domain.AppSession
import de.seltato.everest.shared.utils.PrefsHelper
import de.seltato.everest.util.PlayServicesUtils
import de.seltato.everest.util.RatingHelper
import de.seltato.everest.util.ReportingUtils
import de.seltato.tvnow.R

import timber.log.Timber

class SplashActivity : BaseActivity() {

    /**
     * Remains null when the Play Services check fails, which is why onStop checks it before
     * cleanUp.
     */
    private var appStartController: AppStartController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate: " + SplashActivity::class.java.simpleName)
        this.setContentView(R.layout.activity_splash_loading)
        ReportingUtils.reportSplashScreen()
        AppSession.fetchAdvertisingId(this)
        this.storeUserAgent()
    }

    override fun onStart() {
        super.onStart()
        Timber.d("onStart: ")

        if (PlayServicesUtils.checkPlayServices(this)) {
            val pInfo = this.packageManager.getPackageInfo(this.packageName, 0)
            RatingHelper.checkAppVersion(pInfo.versionName!!)
            RatingHelper.incrementAppStarts()

            // A new controller is created on every onStart. The one from the previous cycle was
            // already cleaned up in onStop.
            this.appStartController = AppStartController(this)
                    .load(true)
        }
    }

    override fun onStop() {
        super.onStop()
        Timber.d("onStop: ")

        if (this.appStartController != null) {
            this.appStartController!!.cleanUp()
        }
    }

    // Do not fail here if the next intent is null
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        var intent: Intent? = intent

        if (intent == null) {
            intent = Intent()
            this.finish()
        }

        super.startActivityForResult(intent, requestCode, options)
    }


    private fun storeUserAgent() {

        var userAgent: String
        try {
            // A temporary WebView is built only to read its default user agent string, then
            // destroyed. If this throws, the JVM "http.agent" property is used instead.
            val webView = WebView(this)
            val webSettings = webView.settings
            userAgent = webSettings.userAgentString
            webView.destroy()
        } catch (e: Exception) {
            Timber.e("setUserAgent: $e")
            userAgent = System.getProperty("http.agent")
        }

        // The agent obtained by either path is saved under the "user_agent" preference key.
        PrefsHelper.saveString("user_agent", userAgent)
    }
}
