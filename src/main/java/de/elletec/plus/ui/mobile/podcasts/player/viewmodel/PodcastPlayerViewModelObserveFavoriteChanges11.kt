/*
 * Passes true to emitFavoriteStateFor for any added favorite, whatever its contents.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import de.elletec.plus.entities.favorites.AddFavorite

internal suspend fun PodcastPlayerViewModel.emitFavoriteAdded(favorite: AddFavorite) {
    emitFavoriteStateFor(true)
}
