/*
 * Merges targets pushed through send with any extra source flows into one hot stream that runs in
 * the given scope. produceIn starts collecting at construction. Up to three undelivered targets
 * are held, and the oldest is dropped when another arrives. receiveAsFlow hands each target to
 * just one collector.
 */
package de.elletec.plus.ui.common

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class NavigationChannelImpl(
    private val coroutineScope: CoroutineScope,
    vararg additionalSources: Flow<NavigationTarget>,
) : NavigationChannel {
    companion object {}

    /**
     * With no replay or buffer, emit waits for the merge collector, and a value sent while nothing
     * is subscribed is not kept.
     */
    private val events = MutableSharedFlow<NavigationTarget>()

    override val flow: Flow<NavigationTarget> = merge(*additionalSources, events)
        .buffer(
            capacity = 3,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        .produceIn(coroutineScope)
        .receiveAsFlow()

    /**
     * Returns at once; the emit runs in a coroutine of the owning scope and ends with that scope.
     */
    override fun send(navigationTarget: NavigationTarget) {
        coroutineScope.launch { events.emit(navigationTarget) }
    }
}
