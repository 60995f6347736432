/*
 * Packs the refresh flag, album, tracks, error state and show-all flag positionally into a
 * MusicAlbumDetailsUiStateEvent, so the argument order must match that constructor.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.ui.common.music.common.MusicErrorState

internal suspend fun buildUiStateEvent(
    isRefreshing: Boolean,
    album: Album,
    tracks: List<Track>,
    errorState: MusicErrorState,
    showAllTopTracks: Boolean,
) = MusicAlbumDetailsUiStateEvent(
    isRefreshing,
    album,
    tracks,
    errorState,
    showAllTopTracks,
)
