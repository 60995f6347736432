/*
 * Holds the one required navigation argument for the podcast context menu and rebuilds it from a
 * Bundle. It throws when the key is missing, when its value is null, or when the type is neither
 * Parcelable nor Serializable.
 */
package de.elletec.plus.ui.mobile.shared.podcast.contextmenu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import de.elletec.plus.ui.mobile.shared.podcast.contextmenu.model.PodcastContextMenuParamsSealedParcel
import java.io.Serializable

public data class PodcastContextMenuFragmentArgs(
  public val args: PodcastContextMenuParamsSealedParcel,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PodcastContextMenuFragmentArgs {
      // The bundle gets this class's class loader so the parcelled argument type can be resolved
      // while it is read back.
      bundle.classLoader = PodcastContextMenuFragmentArgs::class.java.classLoader
      val __args : PodcastContextMenuParamsSealedParcel?
      if (bundle.containsKey("args")) {
        if (Parcelable::class.java.isAssignableFrom(PodcastContextMenuParamsSealedParcel::class.java) ||
            Serializable::class.java.isAssignableFrom(PodcastContextMenuParamsSealedParcel::class.java)) {
          __args = bundle.get("args") as PodcastContextMenuParamsSealedParcel?
        } else {
          throw UnsupportedOperationException(PodcastContextMenuParamsSealedParcel::class.java.name
              + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor always receives a non-null value.
        if (__args == null) {
          throw IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue")
      }
      return PodcastContextMenuFragmentArgs(__args)
    }
  }
}
