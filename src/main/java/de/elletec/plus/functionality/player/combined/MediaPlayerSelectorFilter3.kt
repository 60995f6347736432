/*
 * Passes PlayerProgress values downstream only while the selector reports a cast connection,
 * dropping the rest, with one upstream collection per collect call.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter3(private val upstream: Flow<PlayerProgress>, private val selector: MediaPlayerSelector) : Flow<PlayerProgress> {
    override suspend fun collect(collector: FlowCollector<PlayerProgress>): Unit {
        return upstream.collect(object : FlowCollector<PlayerProgress> {
            override suspend fun emit(value: PlayerProgress): Unit {
                // The connection state is read anew for each value. For example, a value arriving
                // while disconnected is lost even if the connection returns right after.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
