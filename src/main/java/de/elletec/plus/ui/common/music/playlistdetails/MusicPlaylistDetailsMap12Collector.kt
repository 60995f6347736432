/*
 * Collector that indexes each track list by track id before forwarding it.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap12Collector(
    private val collector: FlowCollector<Map<String, Track>>
) : FlowCollector<List<Track>> {

    /**
     * associateBy keeps the last track when two share an id; iteration follows list order.
     */
    override suspend fun emit(value: List<Track>) =
        collector.emit(value.associateBy { it.id })
}
