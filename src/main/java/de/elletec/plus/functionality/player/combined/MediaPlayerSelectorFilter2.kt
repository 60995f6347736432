/*
 * Filters a PlayerProgress flow so values reach the downstream collector only while the selector
 * reports a cast connection, and ends when upstream completes.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MediaPlayerSelectorFilter2(private val upstream: Flow<PlayerProgress>, private val selector: MediaPlayerSelector) : Flow<PlayerProgress> {
    override suspend fun collect(collector: FlowCollector<PlayerProgress>): Unit {
        return upstream.collect(object : FlowCollector<PlayerProgress> {
            override suspend fun emit(value: PlayerProgress): Unit {
                // Evaluated for every emitted value: with no connection, progress updates are
                // discarded rather than buffered, so a later connection resumes from the next
                // update.
                when (selector.isCastConnected()) {
                    true -> collector.emit(value)
                    else -> {}
                }
            }
        })
    }
}
