/*
 * Rebuilds the three arguments for creating or updating a playlist from a navigation Bundle.
 * fromBundle reads the keys in a fixed order, so the first missing key decides which exception is
 * thrown. All three keys must be present. Only defaultTitle must also be non-null.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MusicPlaylistCreateUpdateFragmentArgs(
    val defaultTitle: String,
    val trackIds: Array<String>?,
    val playlistId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicPlaylistCreateUpdateFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.classLoader = MusicPlaylistCreateUpdateFragmentArgs::class.java.classLoader
            val __defaultTitle : String
            if (bundle.containsKey("defaultTitle")) {
                // A key that is present but holds null still fails here, unlike the two nullable
                // arguments below.
                __defaultTitle = bundle.getString("defaultTitle") ?: throw IllegalArgumentException("Argument \"defaultTitle\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"defaultTitle\" is missing and does not have an android:defaultValue")
            }
            val __trackIds : Array<String>?
            if (bundle.containsKey("trackIds")) {
                // For example, "trackIds" mapped to null yields a null array, but leaving the key
                // out throws.
                __trackIds = bundle.getStringArray("trackIds")
            } else {
                throw IllegalArgumentException("Required argument \"trackIds\" is missing and does not have an android:defaultValue")
            }
            val __playlistId : String?
            if (bundle.containsKey("playlistId")) {
                __playlistId = bundle.getString("playlistId")
            } else {
                // Like the two keys above, a missing playlistId key throws even though the value
                // itself may be null.
                throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
            }
            return MusicPlaylistCreateUpdateFragmentArgs(
                    defaultTitle = __defaultTitle,
                    trackIds = __trackIds,
                    playlistId = __playlistId
            )
        }
    }
}
