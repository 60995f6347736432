package de.elletec.plus.functionality.shared.core.telekom.ssi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] implementation which collects the upstream flow with a [LoadEventResultCollector].
 */
internal class LoadEventResultFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    /**
     * Each collect call wraps the given collector in a fresh filtering collector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.collect(LoadEventResultCollector(collector))
}
