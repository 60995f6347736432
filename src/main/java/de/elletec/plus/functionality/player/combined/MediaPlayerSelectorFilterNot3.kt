/*
 * Wraps an upstream flow of PlayerProgress values and forwards each one to the collector only
 * while MediaPlayerSelector.isCastConnected reports false for the given selector.
 */
package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MediaPlayerSelectorFilterNot3(private val upstream: Flow<PlayerProgress>, private val selector: MediaPlayerSelector) : Flow<PlayerProgress> {
    override suspend fun collect(collector: FlowCollector<PlayerProgress>) {
        upstream.collect { value ->
            if (MediaPlayerSelector.isCastConnected(selector).not()) {
                collector.emit(value)
            }
        }
    }
}
