package de.elletec.plus.entities.common

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted

/**
 * A [SharingStarted] strategy that doesn't stop the flow.
 *
 * @param resetTrigger When observing a resettable flow, you need to define a custom [SharingStarted] to define [resetTrigger]. It should either resume flow by emitting a value indefinitely, or reset the flow cache and allow each new subscription to restart it.
 * @see SharingStarted
 */
fun SharingStarted.Companion.LazyResettable(resetTrigger: Flow<Unit>): SharingStarted {
    // Unlike InViewModel's 5000 ms stop timeout, this never stops when the last subscriber leaves.
    return ResettableImpl(resetTrigger)
}

/**
 * Same as [SharingStarted.WhileSubscribed] with `stopTimeout = 5.seconds` and the default values for `replayExpiration`.
 *
 * You can use [SharingStarted.WhileSubscribed] in combination with [stateIn] to adapt the behaviour of underlying flow to be less "hot-ish".
 */
val SharingStarted.Companion.InViewModel: SharingStarted
    get() = WhileSubscribed(5.seconds.inWholeMilliseconds)
