/*
 * Helpers for favorite state. One packs a favorite change into a Bundle, and the other updates a
 * button's star icon and label to match.
 */
package de.elletec.plus.ui.mobile.music.common.utils

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.android.material.button.MaterialButton

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.ui.common.music.model.FavoritesChangedParcel
import de.elletec.plus.ui.mobile.common.R

/**
 * The parcel is stored under the key result_listener_key_favorites_changed, so readers must use
 * that exact key to get it back.
 */
internal fun createFavoritesBundle(type: MediaType, id: String, isFavorite: Boolean): Bundle = bundleOf(
    Pair("result_listener_key_favorites_changed", FavoritesChangedParcel(type, id, isFavorite)),
)

/**
 * Favorites get the filled star and the remove label, and others get the outline star and the save
 * label. With both flags false, the button is left unchanged.
 */
internal fun MaterialButton.updateFavoriteButton(isFavorite: Boolean, updateText: Boolean, updateIcon: Boolean) {
    if (isFavorite) {
        if (updateIcon) {
            setIconResource(R.drawable.ic_star_filled)
        }
        if (updateText) {
            setText(R.string.remove_favorite)
        }
    } else {
        if (updateIcon) {
            setIconResource(R.drawable.ic_star)
        }
        if (updateText) {
            setText(R.string.save_favorite)
        }
    }
}
