package de.elletec.plus.ui.mobile.music.albumdetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the music album details fragment.
 */
data class MusicAlbumDetailsFragmentArgs(
    /** ID of the album, for which details should be shown */
    @get:JvmName("getAlbumId")
    val albumId: String,

    /** Optional ID of a track */
    @get:JvmName("getTrackId")
    val trackId: String?,

    /** Optional favorite flag, false when missing from the bundle */
    @get:JvmName("isFavorite")
    val isFavorite: Boolean
) : NavArgs {

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle directly on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicAlbumDetailsFragmentArgs {
            // Set before reading so any parceled values resolve with this class's loader.
            bundle.classLoader = MusicAlbumDetailsFragmentArgs::class.java.classLoader
            // albumId is required. Both a missing key and a stored null throw
            // IllegalArgumentException.
            if (!bundle.containsKey("albumId")) {
                throw IllegalArgumentException("Required argument \"albumId\" is missing and does not have an android:defaultValue")
            } else {
                val albumId = bundle.getString("albumId") ?: throw IllegalArgumentException(
                    "Argument \"albumId\" is marked as non-null but was passed a null value."
                )
                // trackId is null both when the key is absent and when it holds null.
                val trackId = if (bundle.containsKey("trackId")) {
                    bundle.getString("trackId")
                } else {
                    null
                }
                val isFavorite = if (bundle.containsKey("isFavorite")) {
                    bundle.getBoolean("isFavorite")
                } else {
                    false
                }
                return MusicAlbumDetailsFragmentArgs(albumId, trackId, isFavorite)
            }
        }
    }
}
