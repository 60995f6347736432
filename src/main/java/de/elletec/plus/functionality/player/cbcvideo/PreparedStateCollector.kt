/*
 * Filters preparation states so the wrapped collector receives only PREPARED and
 * PREPARATION_FAILED.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerWrapperImpl.PreparationState

import kotlinx.coroutines.flow.FlowCollector

class PreparedStateCollector<T : PreparationState?>(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            // Any other state, including null, matches no branch and is dropped without emitting
            // anything.
            PreparationState.PREPARED, PreparationState.PREPARATION_FAILED -> {
                collector.emit(value)
            }
        }
    }
}
