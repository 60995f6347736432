package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.SubscriptionCompleted
import de.elletec.unifiedtracking.models.SubscriptionCompletedPayload
import de.elletec.unifiedtracking.util.EventUtils

/**
 * The payload is attached unchanged. Each call takes a new id, and timestamp and sentOn may
 * differ.
 */
fun SubscriptionCompletedPayload.toSubscriptionCompleted(context: Context): SubscriptionCompleted {
    return SubscriptionCompleted(
        id = EventUtils.createUUID(),
        timestamp = EventUtils.createTimestamp(),
        context = context,
        sentOn = EventUtils.createTimestamp(),
        content = this
    )
}
