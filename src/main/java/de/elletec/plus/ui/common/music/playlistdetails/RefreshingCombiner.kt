/*
 * True while loading, while a favorite refresh is pending, or both.
 */
package de.elletec.plus.ui.common.music.playlistdetails

internal object RefreshingCombiner {
    suspend fun either(isLoading: Boolean, isFavoriteRefreshPending: Boolean): Boolean =
        isLoading || isFavoriteRefreshPending
}
