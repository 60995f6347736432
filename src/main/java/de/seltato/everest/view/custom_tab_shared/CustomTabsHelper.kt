package de.seltato.everest.view.custom_tab_shared

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that shows Custom Tabs and prepares the intents that open them.
 */
object CustomTabsHelper {

    private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    /**
     * The package of a browser that supports Custom Tabs (the default browser first), or null when there is none.
     */
    fun findPackageName(context: Context): String? = CustomTabsClient.getPackageName(context, null)

    /**
     * Lets the browser bind KeepAliveService, so the app's process stays alive while the tab is shown.
     */
    fun prepareIntent(context: Context, intent: Intent) {
        val keepAliveIntent = Intent().setClassName(context.packageName, KeepAliveService::class.java.canonicalName!!)
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent)
    }
}
