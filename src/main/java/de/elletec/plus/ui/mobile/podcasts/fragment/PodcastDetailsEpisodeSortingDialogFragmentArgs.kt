/*
 * Holds the sorting dialog's one navigation argument, the starting sort order as a string, and
 * rebuilds it from a Bundle. fromBundle throws IllegalArgumentException if the key is absent or
 * null. It does not check the string against SortOrder names.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

public data class PodcastDetailsEpisodeSortingDialogFragmentArgs(
  public val initialSortOrder: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PodcastDetailsEpisodeSortingDialogFragmentArgs {
      // The class loader is set before any value is read, so the bundle unparcels with this
      // class's loader.
      bundle.classLoader = PodcastDetailsEpisodeSortingDialogFragmentArgs::class.java.classLoader
      val __initialSortOrder : String?
      if (bundle.containsKey("initialSortOrder")) {
        __initialSortOrder = bundle.getString("initialSortOrder")
        if (__initialSortOrder == null) {
          throw IllegalArgumentException("Argument \"initialSortOrder\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"initialSortOrder\" is missing and does not have an android:defaultValue")
      }
      return PodcastDetailsEpisodeSortingDialogFragmentArgs(__initialSortOrder)
    }
  }
}
