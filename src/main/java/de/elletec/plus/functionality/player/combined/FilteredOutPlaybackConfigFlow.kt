/*
 * Exposes an upstream PlaybackConfig flow filtered through FilteredOutPlaybackConfigCollector, so
 * subscribers receive configs only while the selector reports no cast connection.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredOutPlaybackConfigFlow(
    private val upstream: Flow<MediaPlayer.PlaybackConfig>,
    private val selector: MediaPlayerSelector
) : Flow<MediaPlayer.PlaybackConfig> {

    override suspend fun collect(collector: FlowCollector<MediaPlayer.PlaybackConfig>) {
        // Each subscriber gets its own wrapper, and the connection check is repeated for every
        // emitted config.
        upstream.collect(
            FilteredOutPlaybackConfigCollector(collector, selector)
        )
    }
}
