/*
 * Holds tracking events in a copy-on-write list capped by count and age, from OfflineConfig or
 * defaulting to 500 events and 24 hours. Adding drops the earliest-inserted events beyond the cap,
 * and expired events are purged on every add and release.
 */
package de.elletec.unifiedtracking.models

import de.elletec.unifiedtracking.util.DateTimeUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * A buffer to store a maximum number of tracking events for a maximum duration.
 */
public class TrackingEventBuffer private constructor(private val maxBufferSize: Int, private val maxBufferDuration: Duration) {
    public companion object {
        private const val DEFAULT_BUFFER_SIZE = 500
        private val DEFAULT_BUFFER_DURATION = 24.toDuration(DurationUnit.HOURS)
    }

    public constructor(offlineConfig: OfflineConfig? = null): this(offlineConfig?.bufferSize ?: DEFAULT_BUFFER_SIZE, offlineConfig?.bufferDuration ?: DEFAULT_BUFFER_DURATION)

    private val eventBuffer = CopyOnWriteArrayList<TrackingEvent>()

    private fun checkBufferExpiration() {
        eventBuffer.removeAll(::isBufferDurationExpired)
    }

    private fun isBufferDurationExpired(event: TrackingEvent): Boolean {
        // The expiry check is delegated to DateTimeUtils, using the parsed emittedAt and
        // maxBufferDuration.
        return with(DateTimeUtils) { getDateTime(event.emittedAt).checkExpiration(maxBufferDuration) }
    }

    @Synchronized
    public fun add(event: TrackingEvent) {
        eventBuffer.add(event)
        // With a cap of 500, adding a 501st event removes the first one inserted.
        while (eventBuffer.size > maxBufferSize) {
            eventBuffer.removeFirst()
        }
        checkBufferExpiration()
    }

    public fun addAll(events: List<TrackingEvent>) {
        events.forEach(::add)
    }

    public fun clear() {
        eventBuffer.clear()
    }

    public fun getSize(): Int = eventBuffer.size

    public fun release(onTrackingEvent: (TrackingEvent) -> Unit) {
        checkBufferExpiration()
        // The loop walks a snapshot, so removing events inside it does not disturb iteration. Each
        // event is removed only after its callback returns.
        for (event in eventBuffer) {
            onTrackingEvent(event)
            eventBuffer.remove(event)
        }
    }
}
