package de.elletec.plus.ui.common.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.ui.common.R
import de.elletec.plus.ui.common.databinding.ActivityWebViewBinding
import de.elletec.plus.ui.common.webview.model.WebViewConfig

/**
 * A simple, base WebView activity.
 * It hosts a navigation graph in a [NavHostFragment] and passes the [WebViewConfig]
 * provided via the intent to it.
 *
 * The hosted fragment can communicate with this activity through a fragment result.
 *
 * @see WebViewConfig
 */
abstract class BaseWebViewActivity : AppCompatActivity() {

    /**
     * The ID for the WebView navigation graph that must be provided by implementations of [BaseWebViewActivity].
     * Example:
     * ```
     *     override fun navGraphId() = R.navigation.my_graph
     * ```
     */
    protected abstract fun navGraphId(): Int

    private fun onWebViewResult(requestKey: String, result: Bundle) {
        val shouldNavBackToStart = result.getBoolean("shouldNavBackToStart", false)
        // Only a true flag closes the activity with RESULT_OK and the navigate-to-start extra; any
        // other result leaves it open.
        if (shouldNavBackToStart) {
            val navBackToStartResult = Intent()
            navBackToStartResult.putExtra("web_view_result_should_navigate_to_start", true)
            setResult(Activity.RESULT_OK, navBackToStartResult)
            finish()
        }
    }

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val isTVDevice = DeviceUtils.isTvDevice(this)
        // TV devices get no toolbar or up button; the toolbar is hidden there.
        if (!isTVDevice) {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }

        binding.toolbar.visibility = if (!isTVDevice) View.VISIBLE else View.GONE

        // Throws IllegalArgumentException if the extra is missing or is not a WebViewConfig, so
        // callers must always supply one.
        val config = requireNotNull(intent.getParcelableExtra<Parcelable>("EXTRA_WEB_VIEW_CONFIG") as? WebViewConfig)
        supportActionBar?.title = config.title ?: ""

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.webViewNavHostFragment) as NavHostFragment
        val navGraph = navHostFragment.navController.navInflater.inflate(navGraphId())
        // The config and host flag become the start destination's arguments.
        navHostFragment.navController.setGraph(
            navGraph,
            bundleOf("config" to config, "webActivityHost" to true),
        )

        // receive and react to result values of the hosted fragment
        navHostFragment.childFragmentManager.setFragmentResultListener(
            "webViewFragmentResult", this,
            ::onWebViewResult,
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the whole activity instead of popping the graph, leaving the default
        // cancelled result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
