/*
 * Rebuilds the podcast details screen's navigation arguments from a Bundle. fromBundle throws
 * IllegalArgumentException unless the bundle holds a non-null string under podcastId. isFavorite
 * is optional and defaults to false.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
public data class PodcastDetailsFragmentArgs(
  public val podcastId: String,
  public val isFavorite: Boolean,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PodcastDetailsFragmentArgs {
      // The class loader is set before any values are read, so the bundle unparcels them with this
      // class's loader.
      bundle.setClassLoader(PodcastDetailsFragmentArgs::class.java.classLoader)
      val __podcastId : String?
      if (bundle.containsKey("podcastId")) {
        __podcastId = bundle.getString("podcastId")
        if (__podcastId == null) {
          throw IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue")
      }
      val __isFavorite : Boolean
      if (bundle.containsKey("isFavorite")) {
        __isFavorite = bundle.getBoolean("isFavorite")
      } else {
        // A missing isFavorite key yields false, so callers may leave it out of the bundle.
        __isFavorite = false
      }
      return PodcastDetailsFragmentArgs(__podcastId, __isFavorite)
    }
  }
}
