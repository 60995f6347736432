package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.SubscriptionCompleted
import de.elletec.unifiedtracking.models.SubscriptionCompletedPayload
import de.elletec.unifiedtracking.util.EventUtils

/**
 * The payload is attached unchanged. Each call takes a new id, and emittedAt and sentAt may
 * differ.
 */
fun SubscriptionCompletedPayload.toSubscriptionCompleted(context: Context): SubscriptionCompleted {
    return SubscriptionCompleted(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
