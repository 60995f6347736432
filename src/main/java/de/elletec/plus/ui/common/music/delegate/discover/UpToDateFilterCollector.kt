/*
 * Collector that forwards an auth token state only when it equals UP_TO_DATE.
 */
package de.elletec.plus.ui.common.music.delegate.discover

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState

import kotlinx.coroutines.flow.FlowCollector

class UpToDateFilterCollector(
    private val collector: FlowCollector<DeezerAuthTokenState>,
) : FlowCollector<DeezerAuthTokenState> {
    override suspend fun emit(value: DeezerAuthTokenState) {
        // Other states are dropped silently, while repeated UP_TO_DATE values each pass through.
        if (value == DeezerAuthTokenState.UP_TO_DATE) {
            collector.emit(value)
        }
    }
}
