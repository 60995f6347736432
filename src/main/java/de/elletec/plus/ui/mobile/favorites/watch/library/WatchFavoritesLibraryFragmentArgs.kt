/*
 * Navigation arguments for the favorites library screen. fromBundle requires the boolean
 * openDownloads key and throws IllegalArgumentException when that key is absent.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import android.os.Bundle
import androidx.navigation.NavArgs

data class WatchFavoritesLibraryFragmentArgs(val openDownloads: Boolean) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WatchFavoritesLibraryFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = WatchFavoritesLibraryFragmentArgs::class.java.classLoader
            val __openDownloads : Boolean
            if (bundle.containsKey("openDownloads")) {
                __openDownloads = bundle.getBoolean("openDownloads")
            } else {
                throw IllegalArgumentException("Required argument \"openDownloads\" is missing and does not have an android:defaultValue")
            }
            return WatchFavoritesLibraryFragmentArgs(__openDownloads)
        }
    }
}
