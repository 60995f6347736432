/*
 * Reads the navigation arguments for the podcast favorites library screen from a Bundle into a
 * typed value.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PodcastFavoritesLibraryFragmentArgs(
    val openDownloads: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastFavoritesLibraryFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PodcastFavoritesLibraryFragmentArgs::class.java.classLoader
            // A missing openDownloads key yields false, so an empty bundle gives openDownloads =
            // false.
            val openDownloads =
                if (bundle.containsKey("openDownloads")) {
                    bundle.getBoolean("openDownloads")
                } else {
                    false
                }
            return PodcastFavoritesLibraryFragmentArgs(openDownloads)
        }
    }
}
