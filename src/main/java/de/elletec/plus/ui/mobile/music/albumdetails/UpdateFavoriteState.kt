/*
 * Refreshes the hero view's favorite button to match the given favorite state.
 */
package de.elletec.plus.ui.mobile.music.albumdetails

import com.google.android.material.button.MaterialButton
import de.elletec.plus.ui.mobile.music.common.utils.updateFavoriteButton

/**
 * React to changes in the album's favorite state.
 */
internal fun updateFavoriteState(fragment: MusicAlbumDetailsFragment, favorite: Boolean): Unit {
    val button: MaterialButton = fragment.binding.run { heroView.favoriteButton }
    // Whether the button currently has text or an icon is read from the button itself and passed
    // along with the new state.
    updateFavoriteButton(button, favorite, button.text.isNotEmpty(), button.icon != null)
}
