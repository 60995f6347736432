/*
 * Holds the navigation arguments for the music discover screen and rebuilds them from a Bundle.
 * fromBundle reads each key in turn. The keys channel, special, universalLink and
 * trackingContentId must be present, though their values may be null, while trackingType falls
 * back to -1.
 */
package de.elletec.plus.ui.mobile.music.discover

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicDiscoverFragmentArgs(
    val channel: String?,
    val special: String?,
    val universalLink: String?,
    val trackingContentId: String?,
    val trackingType: Int = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicDiscoverFragmentArgs {
            // Setting the class loader first lets the Bundle unpack its values using this module's
            // classes.
            bundle.classLoader = MusicDiscoverFragmentArgs::class.java.classLoader
            val __channel: String?
            if (bundle.containsKey("channel")) {
                __channel = bundle.getString("channel")
            } else {
                throw IllegalArgumentException("Required argument \"channel\" is missing and does not have an android:defaultValue")
            }
            val __special: String?
            if (bundle.containsKey("special")) {
                __special = bundle.getString("special")
            } else {
                throw IllegalArgumentException("Required argument \"special\" is missing and does not have an android:defaultValue")
            }
            val __universalLink: String?
            if (bundle.containsKey("universalLink")) {
                 __universalLink = bundle.getString("universalLink")
            } else {
                throw IllegalArgumentException("Required argument \"universalLink\" is missing and does not have an android:defaultValue")
            }
            val __trackingContentId: String?
            if (bundle.containsKey("trackingContentId")) {
                 __trackingContentId = bundle.getString("trackingContentId")
            } else {
                throw IllegalArgumentException("Required argument \"trackingContentId\" is missing and does not have an android:defaultValue")
            }
            // For example, a bundle without trackingType yields -1, which matches the constructor
            // default, while a bundle holding trackingType 3 yields 3.
            val __trackingType: Int = if (bundle.containsKey("trackingType")) bundle.getInt("trackingType") else -1
            return MusicDiscoverFragmentArgs(__channel, __special, __universalLink, __trackingContentId, __trackingType)
        }
    }
}
