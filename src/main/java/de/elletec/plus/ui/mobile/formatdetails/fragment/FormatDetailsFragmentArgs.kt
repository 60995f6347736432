package de.elletec.plus.ui.mobile.formatdetails.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The format details destination's arguments (nav_main_graph), as Safe Args writes them: the three
 * that NavMainGraphDirections.actionToFormatDetailsFragment passes and the three FormatDetailsFragment
 * reads besides (optional). Written from those callers; the decompile lost the class.
 */
data class FormatDetailsFragmentArgs(
    val formatId: String,
    val deeplinkSeasonId: String? = null,
    val deeplinkEpisodeId: String? = null,
    val formatTitle: String? = null,
    val formatType: String? = null,
    val addToFavorites: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormatDetailsFragmentArgs {
            bundle.classLoader = FormatDetailsFragmentArgs::class.java.classLoader
            val __formatId: String
            if (bundle.containsKey("formatId")) {
                __formatId = bundle.getString("formatId") ?: throw IllegalArgumentException("Argument \"formatId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"formatId\" is missing and does not have an android:defaultValue")
            }
            return FormatDetailsFragmentArgs(
                __formatId,
                bundle.getString("deeplinkSeasonId"),
                bundle.getString("deeplinkEpisodeId"),
                bundle.getString("formatTitle"),
                bundle.getString("formatType"),
                bundle.getBoolean("addToFavorites", false),
            )
        }
    }
}
