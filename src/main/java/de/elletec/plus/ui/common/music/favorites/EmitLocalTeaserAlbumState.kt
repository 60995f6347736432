/*
 * Records an album's offline state by emitting a new map that adds or replaces the entry for that
 * album id.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.OverallOfflineState

internal suspend fun emitLocalTeaserAlbumState(
    model: FavoritesMusicLibraryViewModel,
    album: Album,
    state: OverallOfflineState,
) {
    model.albumOfflineStates.emit(model.albumOfflineStates.value + (album.id to state))
}
