/*
 * Adapts a suspending lambda into a FlowCollector, so each emitted value goes straight to it.
 */
package de.elletec.plus.ui.common.music.favorites

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveCollector<T>(
    private val action: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) = action(value)
}
