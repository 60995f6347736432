package de.elletec.plus.ui.common.webview

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import de.elletec.plus.ui.common.webview.model.WebViewConfig

/**
 * Base class for creating an [Intent] to show a WebView.
 */
abstract class WebViewActivityIntentBuilder(
    private val targetClass: Class<*>
) {
    /**
     * Creates an [Intent] that will contain the WebView configuration.
     *
     * @param context The [Context] to use.
     * @param config The [WebViewConfig] to show.
     * @return An [Intent] containing the input data.
     */
    fun createIntent(context: Context, config: WebViewConfig): Intent {
        return Intent(context, targetClass).apply {
            // The reading side must use the same key. `bundleOf` throws `IllegalArgumentException`
            // if the config is neither `Parcelable` nor `Serializable`.
            putExtras(
                bundleOf("EXTRA_WEB_VIEW_CONFIG" to config)
            )
        }
    }

    /**
     * Starts the matching Activity with the given [WebViewConfig].
     *
     * @param context The [Context] to use.
     * @param config The [WebViewConfig] to show.
     */
    fun start(context: Context, config: WebViewConfig) {
        context.startActivity(createIntent(context, config))
    }
}
