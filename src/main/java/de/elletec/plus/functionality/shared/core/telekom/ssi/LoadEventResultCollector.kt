package de.elletec.plus.functionality.shared.core.telekom.ssi

import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] implementation which discards [LoadEvent]s which are not [LoadEvent.Result]s.
 */
internal class LoadEventResultCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    /**
     * Anything that is not a LoadEvent.Result, including null, is dropped. An upstream without
     * results emits nothing downstream.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is LoadEvent.Result<*> -> collector.emit(value)
            else -> {
                // discard
            }
        }
    }
}
