/*
 * Singleton bus for auto play events: module code publishes, anyone can collect, and the latest
 * event is replayed to new collectors.
 */
package de.elletec.plus.functionality.watch.watchvod.player

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
@ExperimentalCoroutinesApi
class AutoPlayEventsUseCase internal @Inject constructor() {
    /**
     * replay = 1 keeps the last event for late subscribers; resetReplayCache clears it so it is
     * not delivered again.
     */
    private val mutableEvents = MutableSharedFlow<AutoPlayEvent>(replay = 1)
    val events: SharedFlow<AutoPlayEvent> = mutableEvents.asSharedFlow()

    fun resetReplayCache() {
        mutableEvents.resetReplayCache()
    }
    internal suspend fun publishEvent(autoPlayEvent: AutoPlayEvent) {
        mutableEvents.emit(autoPlayEvent)
    }
}
