/*
 * Suspends until the deferred completes and rethrows its failure; cancelling the caller ends only
 * the wait, not the deferred.
 */
package de.cyletra.vp2gen.core.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Awaits the given deferred during initialization.
 */
internal class InitializeAwaitBlock(private val deferred: Deferred<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.await()
    }
}
