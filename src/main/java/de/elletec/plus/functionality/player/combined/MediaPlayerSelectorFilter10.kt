/*
 * Forwards upstream PlaybackConfig values downstream only while the selector reports a cast
 * connection and silently drops the rest, so collectors see cast-side configs only.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer.PlaybackConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter10(private val upstream: Flow<PlaybackConfig>, private val selector: MediaPlayerSelector) : Flow<PlaybackConfig> {
    override suspend fun collect(collector: FlowCollector<PlaybackConfig>): Unit {
        return upstream.collect(object : FlowCollector<PlaybackConfig> {
            override suspend fun emit(value: PlaybackConfig): Unit {
                // The check runs per value, not once at collection start, so a connection change
                // applies from the next value on; dropped values are never replayed.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
