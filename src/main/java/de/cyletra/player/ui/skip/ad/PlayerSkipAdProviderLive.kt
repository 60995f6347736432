/*
 * Backs the provider with coroutine flows: availability is a state flow starting at false, and
 * skip requests pass through a shared flow.
 */
package de.cyletra.player.ui.skip.ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerSkipAdProviderLive : PlayerSkipAdProvider {
    private val availabilityState = MutableStateFlow(false)
    /**
     * With no replay or buffer, emit waits for every collector, and a request is lost when none is
     * collecting.
     */
    private val skipRequestsFlow = MutableSharedFlow<Unit>()

    override fun setAvailability(availability: Boolean) {
        availabilityState.value = availability
    }
    override val availability: Flow<Boolean>
        get() = availabilityState.asStateFlow()

    override suspend fun skip() {
        skipRequestsFlow.emit(Unit)
    }
    override val skipRequests: Flow<Unit>
        get() = skipRequestsFlow.asSharedFlow()
}
