/*
 * Wraps a preparation state flow so its collectors see only PREPARED or PREPARATION_FAILED,
 * because PreparedStateCollector drops every other state on each collection.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerWrapperImpl.PreparationState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreparedStateFlow(
    private val flow: Flow<PreparationState>
) : Flow<PreparationState> {
    override suspend fun collect(collector: FlowCollector<PreparationState>) {
        flow.collect(
            PreparedStateCollector(collector)
        )
    }
}
