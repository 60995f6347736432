/*
 * Reduces the per-track offline states of one playlist to a single overall state, using the
 * playlist's tracks stored in the repository.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.TrackOfflineState

/**
 * The case is chosen in this order: a null playlist gives NotDownloaded; a playlist id missing
 * from tracksByPlaylist gives Downloaded; otherwise overallStateOf decides from those tracks and
 * trackStates.
 */
internal fun playlistOfflineState(
    playlist: Playlist?,
    trackStates: Map<String, TrackOfflineState>,
    repository: MusicOfflineRepositoryImpl,
): OverallOfflineState = playlist?.let { playlist ->
    repository.tracksByPlaylist[playlist.id]?.let { tracks ->
        repository.overallStateOf(tracks, trackStates)
    } ?: OverallOfflineState.Downloaded
} ?: OverallOfflineState.NotDownloaded
