/*
 * True when the favorite is updating, pending, or both; false only if neither.
 */
package de.elletec.plus.ui.common.music.playlistdetails

internal object FavoriteActionPendingCombiner {
    suspend fun either(isFavoriteUpdating: Boolean, isFavoritePending: Boolean): Boolean =
        isFavoriteUpdating || isFavoritePending
}
