/*
 * Discards each upstream value and emits the ENDED state downstream instead, so every Unit signal
 * becomes exactly one ENDED emission.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState

import kotlinx.coroutines.flow.FlowCollector

internal class DeezerPlayerEndedMapCollector<T : Unit>(
    private val collector: FlowCollector<DeezerPlayerState>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(DeezerPlayerState.ENDED)
    }
}
