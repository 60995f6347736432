package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.UpsellMessage
import de.elletec.unifiedtracking.models.UpsellMessageViewed
import de.elletec.unifiedtracking.util.EventUtils

/**
 * The message is attached unchanged. The id is new per call, and emittedAt and sentAt are separate
 * reads.
 */
fun UpsellMessage.toUpsellMessageViewedEvent(context: Context): UpsellMessageViewed {
    return UpsellMessageViewed(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
