/*
 * Holds the navigation arguments for the audiobook details screen, which fromBundle rebuilds from
 * a Bundle. Every key is optional: a missing audiobookId or slug becomes null and a missing
 * isFavorite becomes false, which matches the constructor defaults.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import android.os.Bundle

import androidx.navigation.NavArgs

data class AudiobookDetailsFragmentArgs(
    val audiobookId: String? = null,
    val slug: String? = null,
    val isFavorite: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AudiobookDetailsFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = AudiobookDetailsFragmentArgs::class.java.classLoader
            val __audiobookId : String?
            if (bundle.containsKey("audiobookId")) {
                // A key that is present but holds null still yields null here.
                __audiobookId = bundle.getString("audiobookId")
            } else {
                __audiobookId = null
            }
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
            } else {
                __slug = null
            }
            val __isFavorite : Boolean
            if (bundle.containsKey("isFavorite")) {
                // getBoolean is only called when the key exists, so the false default applies just
                // to absent keys.
                __isFavorite = bundle.getBoolean("isFavorite")
            } else {
                __isFavorite = false
            }
            return AudiobookDetailsFragmentArgs(__audiobookId, __slug, __isFavorite)
        }
    }
}
