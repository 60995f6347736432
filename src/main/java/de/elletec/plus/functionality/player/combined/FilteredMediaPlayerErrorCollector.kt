/*
 * Forwards each MediaPlayerError downstream only while the selector reports a cast connection, so
 * errors raised without one never reach the collector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import kotlinx.coroutines.flow.FlowCollector

class FilteredMediaPlayerErrorCollector(
    private val downstream: FlowCollector<MediaPlayerError>,
    private val selector: MediaPlayerSelector
) : FlowCollector<MediaPlayerError> {

    override suspend fun emit(value: MediaPlayerError) {
        // Checked per error at emit time, not once when collection starts.
        if (selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
