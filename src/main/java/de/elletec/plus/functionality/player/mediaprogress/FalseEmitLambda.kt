/*
 * Emits a single false to the given collector and then returns.
 */
package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.flow.FlowCollector

class FalseEmitLambda {

    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(false)
    }
}
