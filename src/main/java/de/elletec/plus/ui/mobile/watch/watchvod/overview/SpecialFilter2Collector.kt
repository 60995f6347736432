package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper collector that only passes on `true` values.
 */
internal class SpecialFilter2Collector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Boolean value throws ClassCastException, and false values are silently dropped.
        if (value as Boolean) {
            collector.emit(value)
        }
    }
}
