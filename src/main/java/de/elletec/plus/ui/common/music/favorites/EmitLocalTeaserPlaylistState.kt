/*
 * Records a playlist's offline state by emitting a new map where that playlist id now maps to the
 * given state.
 */
package de.elletec.plus.ui.common.music.favorites

import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Playlist

internal suspend fun emitLocalTeaserPlaylistState(
    model: FavoritesMusicLibraryViewModel,
    playlist: Playlist,
    state: OverallOfflineState,
) {
    model.playlistOfflineStates.emit(model.playlistOfflineStates.value + (playlist.id to state))
}
