/*
 * Opens a URI on whichever Activity ActiveActivityProvider reports as current. It first tries a
 * Chrome Custom Tab built with default settings. If launching that throws, it logs the error and
 * falls back to a plain ACTION_VIEW intent that is flagged to always use the browser UI. When no
 * activity is current, the request is dropped after the first log line.
 */
package de.elletec.plus.framework.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject

class ChromeHelper @Inject constructor(
    private val activeActivityProvider: ActiveActivityProvider,
    private val logger: Logger,
) {

    companion object {
        /**
         * Tag for the info logs; the error log in showChromeCustomTab passes the class's simple
         * name instead.
         */
        private const val TAG = "ChromeHelper"
    }

    private fun showUriInBrowser(activity: Activity, uri: Uri) {
        logger.i(TAG, "showUriInBrowser uri = $uri")
        // setAlwaysUseBrowserUI marks the intent so the browser opens the URI in its normal UI
        // rather than as a custom tab.
        CustomTabsIntent.setAlwaysUseBrowserUI(Intent(Intent.ACTION_VIEW, uri)).let {
            ContextCompat.startActivity(activity, it, null)
        }
    }

    private fun showUriInCCT(activity: Activity, uri: Uri, customTabsIntent: CustomTabsIntent) {
        customTabsIntent.launchUrl(activity, uri)
    }

    fun showChromeCustomTab(uri: Uri) {
        logger.i(TAG, "showChromeCustomTab uri = $uri")
        CustomTabsIntent.Builder().build().let { intent ->
            activeActivityProvider.currentActivity()?.let { activeActivity ->
                try {
                    showUriInCCT(activeActivity, uri, intent)
                } catch (e: Exception) {
                    logger.e(
                        tag = ChromeHelper::class.java.simpleName,
                        msg = "Couldn't open url",
                        throwable = e,
                    )
                    // This fallback runs inside the catch block, so an exception it throws reaches
                    // the caller.
                    showUriInBrowser(activeActivity, uri)
                }
            }
        }
    }
}
