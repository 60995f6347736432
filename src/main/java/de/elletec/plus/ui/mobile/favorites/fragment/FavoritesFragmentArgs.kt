/*
 * Holds the navigation arguments for the favorites screen, read from a Bundle with isTmmUri
 * defaulting to false when the key is absent.
 */
package de.elletec.plus.ui.mobile.favorites.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FavoritesFragmentArgs(
    val isTmmUri: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesFragmentArgs {
            bundle.classLoader = FavoritesFragmentArgs::class.java.classLoader
            return FavoritesFragmentArgs(
                if (bundle.containsKey("isTmmUri")) bundle.getBoolean("isTmmUri") else false
            )
        }
    }
}
