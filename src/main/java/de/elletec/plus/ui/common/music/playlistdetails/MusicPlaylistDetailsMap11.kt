/*
 * Converts a flow of track lists into a flow of track-id lists, one output list per input list.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap11(
    private val source: Flow<List<Track>>
) : Flow<List<TrackIds>> {

    /**
     * Collection is delegated to the source; nothing is buffered or cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<TrackIds>>) =
        source.collect(MusicPlaylistDetailsMap11Collector(collector))
}
