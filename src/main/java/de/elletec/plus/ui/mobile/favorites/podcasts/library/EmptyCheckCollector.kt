/*
 * Maps each emitted list to whether it is empty and forwards that boolean downstream.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import kotlinx.coroutines.flow.FlowCollector

internal class EmptyCheckCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        collector.emit(value.isEmpty())
    }
}
