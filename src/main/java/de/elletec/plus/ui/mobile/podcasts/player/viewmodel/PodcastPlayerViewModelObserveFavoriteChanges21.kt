/*
 * Passes false to emitFavoriteStateFor on removal, whatever removedId holds.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

internal suspend fun PodcastPlayerViewModel.emitFavoriteRemoved(removedId: Boolean) {
    emitFavoriteStateFor(false)
}
