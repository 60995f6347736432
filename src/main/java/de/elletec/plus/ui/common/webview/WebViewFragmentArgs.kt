/*
 * Carries the navigation arguments for a web view screen: a required WebViewConfig and a flag
 * telling whether a web activity hosts it. Equality and hashing cover both fields. The companion
 * fromBundle rebuilds the arguments from a Bundle, failing on a missing or null config and
 * defaulting the flag.
 */
package de.elletec.plus.ui.common.webview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.common.webview.model.WebViewConfig
import java.io.Serializable

class WebViewFragmentArgs(
  val config: WebViewConfig,
  val webActivityHost: Boolean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WebViewFragmentArgs) return false
    if (config != other.config) return false

    if (webActivityHost != other.webActivityHost) return false

    return true
  }

  override fun hashCode(): Int {
    var result = config.hashCode()
    // Combines the two field hashes with the usual multiplier 31, so instances that are equal
    // under equals also hash alike.
    result = 31 * result + webActivityHost.hashCode()
    return result
  }

  override fun toString(): String {
    return "WebViewFragmentArgs(" +
      "config=$config" +
      ", webActivityHost=$webActivityHost" +
      ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      val __result = WebViewFragmentArgs(config = requireNotNull(run {
        // The class loader is set before any read so that the Parcelable or Serializable config
        // can be rebuilt with this app's classes.
        bundle.setClassLoader(WebViewFragmentArgs::class.java.getClassLoader())
        // An absent key throws IllegalArgumentException here, while a key present with null value
        // passes this check and is rejected by requireNotNull instead.
        if (!bundle.containsKey("config")) {
          throw IllegalArgumentException("Required argument \"config\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(WebViewConfig::class.java) && !Serializable::class.java.isAssignableFrom(WebViewConfig::class.java)) {
          throw UnsupportedOperationException(WebViewConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        (bundle.get("config") ?: null) as WebViewConfig?
      }) { "Argument \"config\" is marked as non-null but was passed a null value." },
       webActivityHost = if (bundle.containsKey("webActivityHost")) {
      // An absent key yields false rather than an error, so only config is truly required.
      bundle.getBoolean("webActivityHost")
      } else {
      false
      })
      return __result
    }
  }
}
