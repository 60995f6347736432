/*
 * Holds the web view fragment's two navigation arguments and rebuilds them from a Bundle, with
 * value equality over both fields. config is required and may not be null, while webActivityHost
 * falls back to false when its key is absent.
 */
package de.elletec.plus.ui.mobile.common.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import java.io.Serializable

public class WebViewFragmentArgs(
    public val config: WebViewConfig,
    public val webActivityHost: Boolean,
) : NavArgs {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WebViewFragmentArgs

        if (config != other.config) return false
        if (webActivityHost != other.webActivityHost) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = config.hashCode()
        // Standard 31-multiplier combination, so args that are equal under equals also hash
        // equally.
        result = 31 * result + webActivityHost.hashCode()
        return result
    }

    public override fun toString(): String {
        return "WebViewFragmentArgs(config=$config, webActivityHost=$webActivityHost)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Sets the class loader before any read so a parcelled config can be unmarshalled with
            // this module's classes.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            val __config : WebViewConfig?
            if (bundle.containsKey("config")) {
                // This runtime type check fails only if WebViewConfig is neither Parcelable nor
                // Serializable, and then every call throws.
                if (Parcelable::class.java.isAssignableFrom(WebViewConfig::class.java) ||
                        Serializable::class.java.isAssignableFrom(WebViewConfig::class.java)) {
                    __config = bundle.get("config") as WebViewConfig?
                } else {
                    throw UnsupportedOperationException(WebViewConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key, but with a
                // different message.
                if (__config == null) {
                    throw IllegalArgumentException("Argument \"config\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
            }
            val __webActivityHost : Boolean
            // Only an absent key gives the default. A present key is read as stored, so an
            // explicit false and a missing key both produce false.
            if (bundle.containsKey("webActivityHost")) {
                __webActivityHost = bundle.getBoolean("webActivityHost")
            } else {
                __webActivityHost = false
            }
            return WebViewFragmentArgs(__config, __webActivityHost)
        }
    }
}
