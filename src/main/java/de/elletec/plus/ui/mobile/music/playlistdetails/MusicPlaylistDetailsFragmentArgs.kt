/*
 * Holds the playlist details navigation arguments and rebuilds them from a Bundle, requiring a
 * non-null playlistId and letting isFavorite fall back to false.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicPlaylistDetailsFragmentArgs(
  val playlistId: String,
  val isFavorite: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicPlaylistDetailsFragmentArgs {
      // Sets the bundle's class loader before any read, so stored values are unpacked with this
      // class's loader.
      bundle.setClassLoader(MusicPlaylistDetailsFragmentArgs::class.java.getClassLoader())
      val playlistId: String?
      if (bundle.containsKey("playlistId")) {
        playlistId = bundle.getString("playlistId")
        if (playlistId == null) {
          throw IllegalArgumentException("Argument \"playlistId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue")
      }
      val isFavorite: Boolean
      // A missing isFavorite key gives false rather than an error, so only playlistId is required.
      if (bundle.containsKey("isFavorite")) {
        isFavorite = bundle.getBoolean("isFavorite")
      } else {
        isFavorite = false
      }
      return MusicPlaylistDetailsFragmentArgs(playlistId, isFavorite)
    }
  }
}
