/*
 * Derives an album's overall offline state from the repository's per-album track map and the given
 * track states.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.TrackOfflineState

/**
 * A null album gives NotDownloaded, and an album missing from tracksByAlbum counts as Downloaded.
 */
private fun MusicOfflineRepositoryImpl.overallOfflineState(album: Album?, trackStates: Map<String, TrackOfflineState>) =
    album?.let { it -> tracksByAlbum[it.id]?.let { tracks -> aggregatedStateFromTrackStates(tracks, trackStates) } ?: OverallOfflineState.Downloaded }
        ?: OverallOfflineState.NotDownloaded
