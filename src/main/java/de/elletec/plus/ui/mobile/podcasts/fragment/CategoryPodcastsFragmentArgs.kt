/*
 * Rebuilds the category screen's arguments from a navigation bundle, and requires both keys to be
 * present.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryPodcastsFragmentArgs(
  val categoryId: String,
  val categoryTitle: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): CategoryPodcastsFragmentArgs {
      __bundle.setClassLoader(CategoryPodcastsFragmentArgs::class.java.classLoader)
      val __categoryId : String?
      if (__bundle.containsKey("categoryId")) {
        __categoryId = __bundle.getString("categoryId")
        // The id must be non-null, so a key mapped to null fails in the same way as a missing key.
        if (__categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __categoryTitle : String?
      if (__bundle.containsKey("categoryTitle")) {
        // Unlike the id, a null title is accepted and gives a null categoryTitle; only a missing
        // key throws.
        __categoryTitle = __bundle.getString("categoryTitle")
      } else {
        throw IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue")
      }
      return CategoryPodcastsFragmentArgs(__categoryId, __categoryTitle)
    }
  }
}
