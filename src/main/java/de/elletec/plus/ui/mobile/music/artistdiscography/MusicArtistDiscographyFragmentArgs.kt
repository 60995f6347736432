/*
 * Reads the discography screen's single navigation argument, artistId, out of a Bundle.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography

import android.os.Bundle
import androidx.navigation.NavArgs

data class MusicArtistDiscographyFragmentArgs(val artistId: String) : NavArgs {

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun fromBundle(bundle: Bundle): MusicArtistDiscographyFragmentArgs {
      bundle.setClassLoader(MusicArtistDiscographyFragmentArgs::class.java.classLoader)
      val artistId: String
      // A missing key and a key stored as null both throw IllegalArgumentException, so the
      // returned args always hold a non-null id.
      if (bundle.containsKey("artistId")) {
        artistId = bundle.getString("artistId") ?: throw IllegalArgumentException(
            "Argument \"artistId\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"artistId\" is missing and does not have an android:defaultValue")
      }
      return MusicArtistDiscographyFragmentArgs(artistId)
    }
  }
}
