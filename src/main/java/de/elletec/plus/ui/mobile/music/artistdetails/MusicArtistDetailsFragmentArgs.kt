/*
 * Reads the artist details screen's navigation arguments out of a Bundle. artistId must be present
 * and non-null, and isFavorite falls back to false when its key is absent.
 */
package de.elletec.plus.ui.mobile.music.artistdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicArtistDetailsFragmentArgs(val artistId: String, val isFavorite: Boolean = false) :
    NavArgs {

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicArtistDetailsFragmentArgs {
      bundle.setClassLoader(MusicArtistDetailsFragmentArgs::class.java.classLoader)
      val artistId: String
      // A missing key and a key stored as null both end in IllegalArgumentException, so there is
      // no fallback id.
      if (bundle.containsKey("artistId")) {
        artistId = bundle.getString("artistId") ?: throw IllegalArgumentException(
            "Argument \"artistId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue")
      }
      val isFavorite =
          if (bundle.containsKey("isFavorite")) bundle.getBoolean("isFavorite") else false
      return MusicArtistDetailsFragmentArgs(artistId, isFavorite)
    }
  }
}
