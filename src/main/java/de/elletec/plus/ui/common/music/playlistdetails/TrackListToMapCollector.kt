/*
 * Converts each emitted track list into an id-keyed map before forwarding it.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector

class TrackListToMapCollector(
    private val collector: FlowCollector<Map<String, Track>>
) : FlowCollector<List<Track>> {

    override suspend fun emit(value: List<Track>) {
        // When ids repeat, the map keeps the last track in list order.
        collector.emit(value.associateBy { track -> track.id })
    }
}
