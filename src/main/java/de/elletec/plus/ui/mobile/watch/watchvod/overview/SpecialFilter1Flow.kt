package de.elletec.plus.ui.mobile.watch.watchvod.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper flow that only passes on `true` values.
 */
internal class SpecialFilter1Flow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * Every collect re-collects upstream, and false values never reach the collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(SpecialFilter1Collector(collector))
}
