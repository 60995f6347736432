/*
 * Passes RepeatMode values from upstream to the collector only while the selector reports a cast
 * connection, and returns when upstream finishes.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter6(private val upstream: Flow<RepeatMode>, private val selector: MediaPlayerSelector) : Flow<RepeatMode> {
    override suspend fun collect(collector: FlowCollector<RepeatMode>): Unit {
        return upstream.collect(object : FlowCollector<RepeatMode> {
            override suspend fun emit(value: RepeatMode): Unit {
                // Checked per value. A mode change emitted while disconnected is dropped and not
                // redelivered, so downstream may hold an older mode until upstream emits again.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
