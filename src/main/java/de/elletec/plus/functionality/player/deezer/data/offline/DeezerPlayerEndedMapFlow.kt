/*
 * Cold flow that turns a Unit signal stream into player states. Each call to collect collects the
 * source again, and every Unit it emits arrives as one ENDED state.
 */
package de.elletec.plus.functionality.player.deezer.data.offline

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeezerPlayerEndedMapFlow(
    private val source: Flow<Unit>,
) : Flow<DeezerPlayerState> {
    override suspend fun collect(collector: FlowCollector<DeezerPlayerState>) {
        source.collect(DeezerPlayerEndedMapCollector(collector))
    }
}
