/*
 * Forwards each Boolean from upstream to the collector only while the selector reports a cast
 * connection, discarding values otherwise.
 */
package de.elletec.plus.functionality.player.combined

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter4(private val upstream: Flow<Boolean>, private val selector: MediaPlayerSelector) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>): Unit {
        return upstream.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean): Unit {
                // The filter tests the connection state, never the Boolean value itself, so both
                // true and false pass through while connected.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
