/*
 * Hilt-injected activity that hosts the web view navigation graph; its companion builds launch
 * intents targeting this activity class.
 */
package de.elletec.plus.ui.mobile.common.webview

import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.ui.common.webview.BaseWebViewActivity
import de.elletec.plus.ui.common.webview.WebViewActivityIntentBuilder
import de.elletec.plus.ui.mobile.common.R

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    override fun navGraphId(): Int = R.navigation.nav_web_view_graph

    companion object : WebViewActivityIntentBuilder(WebViewActivity::class.java)
}
