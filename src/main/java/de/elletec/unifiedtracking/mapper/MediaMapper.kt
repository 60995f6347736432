/*
 * Builds MediaConsumed and MediaStarted events from their own payload types. Each function
 * attaches its payload unchanged, with the caller's context and a new createUUID id.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.MediaConsumed
import de.elletec.unifiedtracking.models.MediaConsumedPayload
import de.elletec.unifiedtracking.models.MediaStarted
import de.elletec.unifiedtracking.models.MediaStartedPayload
import de.elletec.unifiedtracking.util.EventUtils

fun MediaConsumedPayload.toMediaConsumedEvent(
    context: Context
): MediaConsumed {
    // emittedAt and sentAt come from two createTimestamp calls and need not be equal.
    return MediaConsumed(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * Each call builds a separate event with its own createUUID value, even when the same payload is
 * passed twice. Like the consumed mapper, it reads emittedAt and sentAt separately.
 */
fun MediaStartedPayload.toMediaStartedEvent(
    context: Context
): MediaStarted {
    return MediaStarted(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
