/*
 * Collector that rewrites each list of tracks into ids via TrackIds.fromTracks and forwards the
 * result.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIds
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap11Collector(
    private val collector: FlowCollector<List<TrackIds>>
) : FlowCollector<List<Track>> {

    /**
     * An empty list goes to fromTracks like any other; no filtering happens here.
     */
    override suspend fun emit(value: List<Track>) =
        collector.emit(TrackIds.fromTracks(value))
}
