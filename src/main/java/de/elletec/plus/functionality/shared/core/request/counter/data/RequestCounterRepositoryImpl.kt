/*
 * Turns the shared request counts into periodic warnings and otherwise passes calls straight to
 * the data source. Each collector of warnings runs its own loop: it takes the latest published
 * counts, waits ten seconds, takes them again, and emits the names whose count rose by more than
 * ten in between. Names must appear in both readings; names first seen during the wait, or cleared
 * during it, yield no warning. An empty list is emitted when nothing crosses the threshold or when
 * no counts have been published yet.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterWarning

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

@Singleton
class RequestCounterRepositoryImpl @Inject constructor(
    private val dataSource: RequestCounterDataSource
) : RequestCounterRepository {
    /**
     * Ten seconds; also reported in each warning as 10 after dividing by 1000.
     */
    private val intervalMillis = 10 * 1000L
    /**
     * Strictly more than this many requests per interval triggers a warning, so exactly 10 does
     * not.
     */
    private val threshold = 10

    override val warnings: Flow<List<RequestCounterWarning>> = flow {
        while (currentCoroutineContext().isActive) {
            // The counts as they stand now; the data source emits a new copy on each change.
            val previous = dataSource.counters.replayCache.lastOrNull()?.toMap()
            delay(intervalMillis)
            // The last copy emitted during the delay, or the same map as before if nothing
            // changed.
            val current = dataSource.counters.replayCache.lastOrNull()

            emit(computeWarnings(previous, current))
        }
    }

    private fun computeWarnings(
        previous: Map<String, RequestCounter>?,
        current: Map<String, RequestCounter>?
    ): List<RequestCounterWarning> = previous?.filterKeys { key ->
        current?.keys?.contains(key) ?: false
    }?.map { (key, value) ->
        val currentCount = current?.getValue(key)?.count ?: 0
        // A count lower than before means the entry was cleared and counted again, so only the new
        // count is used. Example: 5 before and 17 after gives 12; 20 before and 3 after gives 3.
        val intervalCount = if (currentCount >= value.count) currentCount - value.count else currentCount
        RequestCounterWarning(key, intervalCount, intervalMillis / 1000)
            .takeIf {
                // With the example of 12, this keeps RequestCounterWarning(name, 12, 10).
                intervalCount > threshold
            }
    }?.filterNotNull()?.toList() ?: listOf()

    override fun incrementAuthRequestCounter(name: String) {
        dataSource.incrementAuthRequestCounter(name)
    }

    override fun incrementRetrofitRequestCounter(name: String) {
        dataSource.incrementRetrofitRequestCounter(name)
    }

    override fun incrementGraphQlRequestCounter(name: String) {
        dataSource.incrementGraphQlRequestCounter(name)
    }

    override fun clearCounter(counterType: RequestCounterType) {
        dataSource.clearCounter(counterType)
    }

    /**
     * Exposes the data source's flow itself, so readers see the same replayed latest map.
     */
    override val counters get() = dataSource.counters
}
