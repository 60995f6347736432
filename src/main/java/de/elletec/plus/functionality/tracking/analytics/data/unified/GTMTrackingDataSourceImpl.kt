/*
 * Buffers tracking events in the offline repository and sends them to the tracking API in batches
 * on a timer. trackEvent only stores an event; startEventObserver must be called to start sending.
 * On each tick it reads up to 20 stored events, sanitizes and enriches them through the validator,
 * sends them, and removes them only after the send completes. A rate limit reported by the API
 * replaces the tick interval through rateLimitFlow, which restarts the ticker.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import javax.inject.Inject
import de.elletec.plus.framework.ds.retrofit.TrackingApiDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.extensions.toOfflineTrackingEvent
import de.elletec.plus.functionality.tracking.analytics.data.unified.extensions.toTrackingEvent
import de.elletec.plus.functionality.tracking.offline.OfflineTrackingEventRepository
import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.unifiedtracking.models.TrackingEvent
import javax.inject.Singleton
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

private val tag = GTMTrackingDataSourceImpl::class.java.simpleName

@Singleton
class GTMTrackingDataSourceImpl @Inject constructor(
    private val trackingApiDataSource: TrackingApiDataSource,
    private val offlineTrackingEventRepository: OfflineTrackingEventRepository,
    private val logger: Logger,
    private val ioDispatcher: CoroutineDispatcher,
) : GTMTrackingDataSource {
    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the scope and its
     * other coroutines; nothing in this class cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Holds the current tick interval, starting at 20 seconds; StateFlow ignores an equal value,
     * so a repeated rate limit does not restart the ticker.
     */
    private val rateLimitFlow = MutableStateFlow(rateLimitWindow)

    @Synchronized
    override fun trackEvent(event: TrackingEvent) {
        // @Synchronized covers only the launch; the insert runs later on the dispatcher, so
        // inserts from concurrent calls may finish in any order.
        scope.launch {
            offlineTrackingEventRepository.insertEvents(listOf(event.toOfflineTrackingEvent()))
        }
    }

    /**
     * Each call launches a separate sending loop in the shared scope.
     */
    override fun startEventObserver(validator: TrackingEventValidator) {
        scope.launch {
            rateLimitFlow
                // one tick per rate limit window, restarted whenever the window changes
                .flatMapLatest { rateLimit ->
                    logger.d(tag, "rate limit: $rateLimit")
                    // The initial delay equals the window, so the first batch is sent one full
                    // window after start, 20 s by default; flatMapLatest cancels the old ticker
                    // when the window changes.
                    ticker(
                        delayMillis = rateLimit.inWholeMilliseconds,
                        initialDelayMillis = rateLimit.inWholeMilliseconds,
                        context = this@launch.coroutineContext
                    ).consumeAsFlow()
                }
                .collectLatest {
                    // collectLatest cancels an unfinished batch when the next tick arrives, before
                    // its events are removed, so they stay stored for a later batch; while the
                    // validator is disabled, each tick is skipped and events stay stored.
                    if (!validator.isEnabled()) {
                        return@collectLatest
                    }
                    // orEmpty turns a null result into an empty list, which sends nothing.
                    val events = offlineTrackingEventRepository.getOfflineTrackingEvents(count = 20).orEmpty()
                    if (events.isNotEmpty()) {
                        try {
                            sendTrackingEvents(events, validator)
                            // Events are removed only after the API flow finished without
                            // throwing, so a failed send keeps the batch for the next tick.
                            offlineTrackingEventRepository.removeEvents(events.toTypedArray())
                            logger.d(tag, "release event buffer (size: ${events.size})")
                        } catch (e: CancellationException) {
                            // Rethrown so that cancellation from collectLatest or the scope still
                            // stops the coroutine instead of being logged as a failed send.
                            throw e
                        } catch (e: Exception) {
                            logger.d(tag, "send failed, events kept: ${e.message}")
                        }
                    }
                }
        }
    }

    /**
     * Converts stored events back to TrackingEvent and runs sanitize before enrich on each one;
     * any exception propagates to the caller.
     */
    suspend fun sendTrackingEvents(offlineEvents: List<OfflineTrackingEvent>, validator: TrackingEventValidator) {
        val events = offlineEvents.map { it.toTrackingEvent() }
        val sanitizedEvents = events.map { validator.sanitize(it) }
        val enrichedEvents = sanitizedEvents.map { validator.enrich(it) }
        // collect() with no action runs the API flow to completion so its errors reach the caller;
        // any rate limit it reports goes to updateRateLimit.
        trackingApiDataSource.trackEvents(enrichedEvents, onRateLimit = ::updateRateLimit)
            .collect()
        enrichedEvents.forEach { logger.d(tag, "send event: $it") }
    }

    private fun updateRateLimit(seconds: Int) {
        // Seconds from the API become a Duration; for example, 60 restarts the ticker with a 60 s
        // interval.
        rateLimitFlow.value = seconds.seconds
    }

    companion object {
        private val rateLimitWindow = 20.seconds
    }
}
