/*
 * Defines a sharing strategy that starts the upstream once a subscriber appears and restarts it,
 * with a cleared replay cache, on every reset signal.
 */
package de.elletec.plus.entities.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transform

internal class ResettableImpl(
    val resetTrigger: Flow<Unit>,
) : SharingStarted {
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> = merge(
        subscriptionCount.transform {
            // Only positive counts produce START, and a count falling to zero emits nothing, so
            // the upstream keeps running with no subscribers.
            if (it > 0) emit(SharingCommand.START)
        },
        flow {
            // Each trigger yields STOP_AND_RESET_REPLAY_CACHE then START. Because
            // distinctUntilChanged collapses repeats, subscriber counts 1, 2 and 3 give a single
            // START. A trigger before any subscriber still starts sharing, since only its leading
            // STOP is dropped.
            resetTrigger.collect {
                // reset and restart on every trigger
                emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
                emit(SharingCommand.START)
            }
        },
    ).dropWhile { it != SharingCommand.START } // skip commands until first started
        .distinctUntilChanged() // don't emit any of the duplicate commands
}
