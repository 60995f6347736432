/*
 * Contract for counting named requests by kind, clearing one kind at a time, and publishing the
 * current counts keyed by request name.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data

import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType

import kotlinx.coroutines.flow.SharedFlow

interface RequestCounterDataSource {
    fun incrementAuthRequestCounter(name: String)
    fun incrementRetrofitRequestCounter(name: String)
    fun incrementGraphQlRequestCounter(name: String)
    fun clearCounter(counterType: RequestCounterType)

    /**
     * Each emission is the whole name-to-counter map; a later emission replaces earlier ones
     * rather than adding to them.
     */
    val counters: SharedFlow<Map<String, RequestCounter>>
}
