/*
 * Does the opposite of the cast-only filters: it forwards each PlaybackConfig only while no cast
 * connection is reported, and drops it otherwise.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlaybackConfigCollector(
    private val downstream: FlowCollector<MediaPlayer.PlaybackConfig>,
    private val selector: MediaPlayerSelector
) : FlowCollector<MediaPlayer.PlaybackConfig> {

    override suspend fun emit(value: MediaPlayer.PlaybackConfig) {
        // The negation is deliberate here: values pass when isCastConnected is false.
        if (!selector.isCastConnected) {
            downstream.emit(value)
        }
    }
}
