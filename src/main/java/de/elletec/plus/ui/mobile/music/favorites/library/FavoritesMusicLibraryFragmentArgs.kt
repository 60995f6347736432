/*
 * Holds the fragment's single navigation flag and rebuilds it from a Bundle, falling back to false
 * when the key is absent.
 */
package de.elletec.plus.ui.mobile.music.favorites.library

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoritesMusicLibraryFragmentArgs(
    val isRedirectDeeplink: Boolean
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesMusicLibraryFragmentArgs {
            // Points the bundle at this class's loader before its values are read.
            bundle.classLoader = FavoritesMusicLibraryFragmentArgs::class.java.classLoader
            val __isRedirectDeeplink: Boolean
            if (bundle.containsKey("isRedirectDeeplink")) {
                __isRedirectDeeplink = bundle.getBoolean("isRedirectDeeplink")
            } else {
                // A bundle without the key yields false instead of failing.
                __isRedirectDeeplink = false
            }
            return FavoritesMusicLibraryFragmentArgs(__isRedirectDeeplink)
        }
    }
}
