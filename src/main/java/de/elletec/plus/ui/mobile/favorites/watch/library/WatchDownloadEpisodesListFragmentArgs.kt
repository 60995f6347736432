/*
 * Holds the format id and title passed to WatchDownloadEpisodesListFragment and rebuilds them from
 * a Bundle. Two instances with equal strings are equal and hash alike.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments for [WatchDownloadEpisodesListFragment].
 */
class WatchDownloadEpisodesListFragmentArgs(
    val formatId: String,
    val formatTitle: String,
) : NavArgs {
  /**
   * A reference match returns early, and otherwise both fields must be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WatchDownloadEpisodesListFragmentArgs) return false

    if (formatId != other.formatId) return false
    if (formatTitle != other.formatTitle) return false

    return true
  }

  /**
   * The 31 multiplier combines the same two fields that equals compares, which keeps hashes
   * consistent with equality.
   */
  override fun hashCode(): Int {
    var result = formatId.hashCode()
    result = 31 * result + formatTitle.hashCode()
    return result
  }

  override fun toString(): String {
    return "WatchDownloadEpisodesListFragmentArgs(" +
            "formatId=$formatId" +
            ", formatTitle=$formatTitle" +
            ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WatchDownloadEpisodesListFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = WatchDownloadEpisodesListFragmentArgs::class.java.classLoader
      val __formatId : String?
      if (bundle.containsKey("formatId")) {
        __formatId = bundle.getString("formatId")
        if (__formatId == null) {
          throw IllegalArgumentException("Argument \"formatId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formatId\" is missing and does not have an android:defaultValue")
      }
      val __formatTitle : String?
      if (bundle.containsKey("formatTitle")) {
        __formatTitle = bundle.getString("formatTitle")
        if (__formatTitle == null) {
          throw IllegalArgumentException("Argument \"formatTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"formatTitle\" is missing and does not have an android:defaultValue")
      }
      // Both values have been checked as non-null by this point and are passed in constructor
      // order, formatId first.
      return WatchDownloadEpisodesListFragmentArgs(__formatId, __formatTitle)
    }
  }
}
