/*
 * Pairs each track with an offline download state and flags whether its id equals the query,
 * yielding one TrackWithOfflineState per track in input order.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.TrackWithOfflineState

internal suspend fun List<Track>.withOfflineState(
    offlineTrackIds: List<TrackIdWithOfflineState>,
    overallOfflineState: OverallOfflineState,
    noNetwork: Boolean,
    query: String,
) = map { track ->
    val state =
        when {
            // No network or an album marked NotDownloaded overrides per-track data, so every track
            // reads NOT_DOWNLOADED.
            noNetwork || overallOfflineState == OverallOfflineState.NotDownloaded -> TrackOfflineState.NOT_DOWNLOADED
            else -> {
                // The first entry with a matching id wins, and a track with no entry also falls
                // back to NOT_DOWNLOADED.
                offlineTrackIds.firstOrNull { track.id == it.id }?.offlineState ?: TrackOfflineState.NOT_DOWNLOADED
            }
        }
    TrackWithOfflineState(track.copy(matchesQuery = track.id == query), state)
}
