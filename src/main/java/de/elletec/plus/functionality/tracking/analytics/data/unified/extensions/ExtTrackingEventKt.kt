package de.elletec.plus.functionality.tracking.analytics.data.unified.extensions

import de.elletec.plus.functionality.tracking.offline.model.OfflineTrackingEvent
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.util.JsonUtils
import de.elletec.unifiedtracking.util.extensions.toJson

/**
 * Converts a [TrackingEvent] to an [OfflineTrackingEvent], storing the event's JSON on a single line.
 *
 * @receiver The TrackingEvent to be wrapped.
 * @return An [OfflineTrackingEvent] wrapping the [TrackingEvent].
 */
internal fun TrackingEvent.toOfflineTrackingEvent(): OfflineTrackingEvent =
    OfflineTrackingEvent(
        id = id,
        name = javaClass.simpleName,
        emittedAt = emittedAt,
        value = toJson().trimIndent().lines().joinToString(separator = ""),
    )

/**
 * Extracts and returns the [TrackingEvent] from the current [OfflineTrackingEvent] value.
 *
 * @receiver The [OfflineTrackingEvent] instance to retrieve the value from.
 * @return The [TrackingEvent] instance associated with the current [OfflineTrackingEvent].
 */
internal fun OfflineTrackingEvent.toTrackingEvent(): TrackingEvent = JsonUtils.fromJson(value)
