/*
 * Passes each published AutoplayEnabled value to all current observers through one shared flow.
 */
package de.cyletra.player.ui.skip.autoPlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class OnContentCompletedProviderLive : OnContentCompletedProvider {
    /**
     * With no replay or buffer, emit suspends until collectors take the value, and values sent
     * with no collector are lost.
     */
    private val sharedFlow = MutableSharedFlow<AutoplayEnabled>()

    override fun observeAutoplayEnabled(): Flow<AutoplayEnabled> {
        return sharedFlow.asSharedFlow()
    }

    override suspend fun publishAutoplayEnabled(autoplayEnabled: AutoplayEnabled) {
        sharedFlow.emit(autoplayEnabled)
    }
}
