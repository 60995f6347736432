/*
 * Holds the two required string navigation arguments for the lyrics screen and rebuilds them from
 * a Bundle. Neither argument has a default value.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicPlayerLyricsFragmentArgs(
    val trackTitle: String,
    val trackArtist: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicPlayerLyricsFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = MusicPlayerLyricsFragmentArgs::class.java.classLoader
            return MusicPlayerLyricsFragmentArgs(
                trackTitle = if (bundle.containsKey("trackTitle")) {
                    bundle.getString("trackTitle") ?: throw IllegalArgumentException("Argument \"trackTitle\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"trackTitle\" is missing and does not have an android:defaultValue")
                },
                trackArtist = if (bundle.containsKey("trackArtist")) {
                    bundle.getString("trackArtist") ?: throw IllegalArgumentException("Argument \"trackArtist\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"trackArtist\" is missing and does not have an android:defaultValue")
                },
            )
        }
    }
}
