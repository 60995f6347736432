/*
 * Holds the three navigation arguments of the episode details screen and rebuilds them from a
 * Bundle. Both string ids must be present and non-null, while the favorite flag may be left out.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class PodcastEpisodeDetailsFragmentArgs(
    val podcastId: String,
    val episodeId: String,
    val isFavorite: Boolean
) : NavArgs {
    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastEpisodeDetailsFragmentArgs {
            // Sets the bundle's class loader to this class's own before any value is read.
            bundle.classLoader = PodcastEpisodeDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key stored with a null value fail with different messages, so
            // callers can tell the two cases apart.
            val podcastId: String?
            if (bundle.containsKey("podcastId")) {
                podcastId = bundle.getString("podcastId")
                if (podcastId == null) {
                    throw IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue")
            }
            val episodeId: String?
            if (bundle.containsKey("episodeId")) {
                episodeId = bundle.getString("episodeId")
                if (episodeId == null) {
                    throw IllegalArgumentException("Argument \"episodeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"episodeId\" is missing and does not have an android:defaultValue")
            }
            // An absent key yields false, so a bundle holding only the two ids builds args with
            // isFavorite false.
            val isFavorite: Boolean = if (bundle.containsKey("isFavorite")) {
                bundle.getBoolean("isFavorite")
            } else {
                false
            }
            return PodcastEpisodeDetailsFragmentArgs(podcastId, episodeId, isFavorite)
        }
    }
}
