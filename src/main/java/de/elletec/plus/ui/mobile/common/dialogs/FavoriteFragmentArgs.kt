/*
 * Holds the four required navigation arguments for the favorite sheet and rebuilds them from a
 * Bundle. fromBundle checks the keys in a fixed order and throws IllegalArgumentException at the
 * first one that is absent or holds null. So a bundle lacking both rrn and title reports only rrn.
 */
package de.elletec.plus.ui.mobile.common.dialogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteFragmentArgs(
  val rrn: String,
  val imageUrl: String,
  val title: String,
  val resultKeySuffix: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavoriteFragmentArgs {
      bundle.classLoader = FavoriteFragmentArgs::class.java.classLoader
      val __rrn : String?
      if (bundle.containsKey("rrn")) {
        __rrn = bundle.getString("rrn")
        // A key that is present but holds null gets its own message, separate from the one for a
        // missing key.
        if (__rrn == null) {
          throw IllegalArgumentException("Argument \"rrn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rrn\" is missing and does not have an android:defaultValue")
      }
      val __imageUrl : String?
      if (bundle.containsKey("imageUrl")) {
        __imageUrl = bundle.getString("imageUrl")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __resultKeySuffix : String?
      if (bundle.containsKey("resultKeySuffix")) {
        __resultKeySuffix = bundle.getString("resultKeySuffix")
        if (__resultKeySuffix == null) {
          throw IllegalArgumentException("Argument \"resultKeySuffix\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKeySuffix\" is missing and does not have an android:defaultValue")
      }
      // Positional order must match the constructor: rrn, imageUrl, title, resultKeySuffix.
      return FavoriteFragmentArgs(__rrn, __imageUrl, __title, __resultKeySuffix)
    }
  }
}
