/*
 * Reads the two required navigation arguments, categoryId and categoryTitle, from a Bundle into a
 * NavArgs value, and throws IllegalArgumentException when either is missing or null.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PodcastCategoriesFragmentArgs(
    val categoryId: String,
    val categoryTitle: String
) : NavArgs {
    companion object {
        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastCategoriesFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = PodcastCategoriesFragmentArgs::class.java.classLoader
            val __categoryId : String?
            if (bundle.containsKey("categoryId")) {
                // containsKey separates a missing key from a key stored with a null value, and
                // each case throws with its own message.
                __categoryId = bundle.getString("categoryId")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            val __categoryTitle : String?
            if (bundle.containsKey("categoryTitle")) {
                __categoryTitle = bundle.getString("categoryTitle")
                if (__categoryTitle == null) {
                    throw IllegalArgumentException("Argument \"categoryTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryTitle\" is missing and does not have an android:defaultValue")
            }
            // Both locals are known to be non-null at this point, because every other path above
            // throws.
            return PodcastCategoriesFragmentArgs(__categoryId, __categoryTitle)
        }
    }
}
