/*
 * Holds the screen's two required navigation arguments and rebuilds them from a Bundle. equals and
 * hashCode compare the track IDs by array content, because the data class defaults would compare
 * array identity. fromBundle throws IllegalArgumentException when a key is missing or holds null,
 * with a different message for each case.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MusicAddToPlaylistFragmentArgs(
  public val defaultTitle: String,
  public val trackIds: Array<String>,
) : NavArgs {
  /**
   * Two instances with separately allocated arrays ["a", "b"] and the same title are equal here.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MusicAddToPlaylistFragmentArgs) return false
    if (defaultTitle != other.defaultTitle) return false
    if (!trackIds.contentEquals(other.trackIds)) return false
    return true
  }

  /**
   * Computed as 31 times the title's hash plus the content hash of the array, so it matches
   * equals.
   */
  public override fun hashCode(): Int {
    var result = defaultTitle.hashCode()
    result = 31 * result + trackIds.contentHashCode()
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MusicAddToPlaylistFragmentArgs {
      // Sets the loader the bundle uses when it unparcels its values, before any value is read.
      bundle.setClassLoader(MusicAddToPlaylistFragmentArgs::class.java.classLoader)
      val __defaultTitle : String?
      if (bundle.containsKey("defaultTitle")) {
        val defaultTitle = bundle.getString("defaultTitle")
        if (defaultTitle == null) {
          throw IllegalArgumentException("Argument \"defaultTitle\" is marked as non-null but was passed a null value.")
        } else {
          __defaultTitle = defaultTitle
        }
      } else {
        throw IllegalArgumentException("Required argument \"defaultTitle\" is missing and does not have an android:defaultValue")
      }
      val __trackIds : Array<String>?
      if (bundle.containsKey("trackIds")) {
        // getStringArray also returns null when the key holds a value of another type, so that
        // case throws the null-value error.
        val trackIds = bundle.getStringArray("trackIds")
        if (trackIds == null) {
          throw IllegalArgumentException("Argument \"trackIds\" is marked as non-null but was passed a null value.")
        } else {
          __trackIds = trackIds
        }
      } else {
        throw IllegalArgumentException("Required argument \"trackIds\" is missing and does not have an android:defaultValue")
      }
      return MusicAddToPlaylistFragmentArgs(__defaultTitle, __trackIds)
    }
  }
}
