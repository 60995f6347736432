/*
 * Navigation arguments for the episode list: a podcast id and a title, rebuilt from a Bundle by
 * fromBundle. Both are required and non-null, so a missing or null value throws
 * IllegalArgumentException instead of using a default.
 */
package de.elletec.plus.ui.mobile.podcasts.player.fragment

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class EpisodeListFragmentArgs(
    val podcastId: String,
    val podcastTitle: String,
) : NavArgs {
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): EpisodeListFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = EpisodeListFragmentArgs::class.java.classLoader
            val __podcastId: String?
            if (bundle.containsKey("podcastId")) {
                __podcastId = bundle.getString("podcastId")
                if (__podcastId == null) {
                    throw IllegalArgumentException("Argument \"podcastId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"podcastId\" is missing and does not have an android:defaultValue")
            }
            val __podcastTitle: String?
            if (bundle.containsKey("podcastTitle")) {
                __podcastTitle = bundle.getString("podcastTitle")
                if (__podcastTitle == null) {
                    throw IllegalArgumentException("Argument \"podcastTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"podcastTitle\" is missing and does not have an android:defaultValue")
            }
            return EpisodeListFragmentArgs(__podcastId, __podcastTitle)
        }
    }
}
