/*
 * Drops each auth state it receives and emits the ConcurrentStreamLimitReached object downstream
 * instead. Downstream therefore sees one limitation per auth state, whatever that state holds.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation

import kotlinx.coroutines.flow.FlowCollector

internal class DeezerPlayerLimitationMapCollector<T : AppAuthState>(
    private val collector: FlowCollector<PlayerLimitation.ConcurrentStreamLimitReached>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(PlayerLimitation.ConcurrentStreamLimitReached)
    }
}
