/*
 * Counts requests by name in one in-memory map and publishes a copy of it after every change. Each
 * increment logs a breadcrumb, bumps the count for that name and stamps it with the caller's
 * request type, then emits the new copy. Clearing drops every entry of one type and emits again.
 * Increment and clear are both synchronized on this instance, so changes and their emissions
 * happen one at a time.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data

import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class RequestCounterDataSourceImpl @Inject constructor(
    private val logger: Logger
) : RequestCounterDataSource {
    /**
     * Keyed by name only, so the same name counted under two types shares one count, and the entry
     * takes the type of the latest increment.
     */
    private val requestCounters: MutableMap<String, RequestCounter> = mutableMapOf()
    /**
     * With replay one, the latest copy stays readable from replayCache, and tryEmit never suspends
     * or fails, so no call has to wait for slow collectors.
     */
    private val countersFlow = MutableSharedFlow<Map<String, RequestCounter>>(replay = 1)

    override val counters: SharedFlow<Map<String, RequestCounter>> = countersFlow

    @Synchronized
    private fun incrementCounter(name: String, type: RequestCounterType) {
        logger.leaveBreadcrumb("request: $type $name")
        // A name seen for the first time starts from 0, so its first count is 1.
        val newCount = (requestCounters[name]?.count ?: 0) + 1
        requestCounters[name] = RequestCounter(name, type, newCount)
        // Emits a copy, so no reader iterates the map while another thread writes it.
        countersFlow.tryEmit(requestCounters.toMap())
    }

    override fun incrementAuthRequestCounter(name: String) {
        incrementCounter(name, RequestCounterType.AUTH)
    }

    override fun incrementRetrofitRequestCounter(name: String) {
        incrementCounter(name, RequestCounterType.RETROFIT)
    }

    override fun incrementGraphQlRequestCounter(name: String) {
        incrementCounter(name, RequestCounterType.GRAPHQL)
    }

    @Synchronized
    override fun clearCounter(counterType: RequestCounterType) {
        // Only entries whose current type matches are removed; other types keep their counts.
        requestCounters.entries.removeIf { it.value.counterType == counterType }
        countersFlow.tryEmit(requestCounters.toMap())
    }
}
