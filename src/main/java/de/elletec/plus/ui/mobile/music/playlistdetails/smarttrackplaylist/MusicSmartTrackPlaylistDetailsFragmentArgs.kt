/*
 * Rebuilds the navigation arguments of the smart track playlist details screen from a Bundle,
 * requiring a non-null playlistId string and throwing IllegalArgumentException otherwise.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicSmartTrackPlaylistDetailsFragmentArgs(
    val playlistId: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MusicSmartTrackPlaylistDetailsFragmentArgs {
            bundle.setClassLoader(MusicSmartTrackPlaylistDetailsFragmentArgs::class.java.classLoader)
            // An absent key and a key present with a null value are rejected by separate checks,
            // so the message tells a caller which of the two cases occurred.
            val playlistId: String? =
                if (bundle.containsKey("playlistId")) {
                    bundle.getString("playlistId")
                } else {
                    throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
                }
            if (playlistId == null) {
                throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
            }
            return MusicSmartTrackPlaylistDetailsFragmentArgs(playlistId)
        }
    }
}
