/*
 * Singleton signal: notifyStarted emits Unit to every current collector of started.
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
class PlayerStartedEventsUseCase internal @Inject constructor() {
    /**
     * Has no replay or buffer: emit suspends until all current subscribers receive the value, and
     * a signal sent with no subscribers is lost.
     */
    private val mutableStarted = MutableSharedFlow<Unit>()
    val started: SharedFlow<Unit> = mutableStarted.asSharedFlow()

    suspend fun notifyStarted() {
        mutableStarted.emit(Unit)
    }
}
