/*
 * Hosts a navigation graph of web-view screens, configured from a config passed in the launch
 * intent, and closes with a result when that graph asks to go back to start. The companion builds
 * the launch intent. onCreate inflates the layout, sets up the toolbar on non-TV devices, reads
 * the config and installs the graph with the config as start arguments. It then listens for
 * results from the nav host's child fragments.
 */
package de.elletec.plus.ui.common.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.databinding.ActivityWebViewBinding
import de.elletec.plus.ui.common.webview.model.WebViewConfig

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    companion object {
        /**
         * Creates an intent that starts [WebViewActivity] with given [WebViewConfig]
         */
        fun createIntent(context: Context, config: WebViewConfig) =
            Intent(context, WebViewActivity::class.java).apply {
                putExtras(bundleOf(EXTRA_WEB_VIEW_CONFIG to config))
            }

        /**
         * Start [WebViewActivity] with given [WebViewConfig]
         */
        fun start(context: Context, config: WebViewConfig) {
            context.startActivity(createIntent(context, config))
        }
    }

    /**
     * Assigned first thing in onCreate; any earlier access throws.
     */
    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        val isTv = DeviceUtils.isTvDevice(this)
        if (!isTv) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setHomeButtonEnabled(true)
            }
        }
        // On TV the toolbar is hidden and never set as the action bar.
        binding.toolbar.isVisible = !isTv


        // Throws if the extra is missing or is not a WebViewConfig, so the activity must be
        // launched through createIntent or start.
        val config: WebViewConfig =
            requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_WEB_VIEW_CONFIG) as? WebViewConfig)
        supportActionBar?.title = config.title.orEmpty()

        val navHost =
            supportFragmentManager.findFragmentById(R.id.webViewNavHostFragment) as NavHostFragment
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_web_view_graph)
        // The start destination gets the config under the config key, plus a flag marking it as
        // hosted by this activity.
        navHost.navController.setGraph(graph, bundleOf(WEB_VIEW_CONFIG to config, "webActivityHost" to true))

        // The listener is tied to this activity's lifecycle. A result without the flag, or with it
        // false, is ignored and the activity stays open.
        navHost.childFragmentManager.setFragmentResultListener(WEB_VIEW_FRAGMENT_RESULT, this) { _, bundle ->
            // check if the WebView has requested to navigate back to start.
            val shouldNavBackToStart = bundle.getBoolean(WEB_VIEW_BUNDLE_KEY_NAVIGATE_HOME)
            if (shouldNavBackToStart) {
                // create a result intent for the calling Activity.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra(WEB_VIEW_RESULT_SHOULD_NAVIGATE_TO_START, true)
                })
                // close the Activity beyond that.
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button only closes the activity and sets no result on this path.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
