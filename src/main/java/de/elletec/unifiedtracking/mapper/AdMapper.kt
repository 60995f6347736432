package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Ad
import de.elletec.unifiedtracking.models.AdStarted
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.util.EventUtils

/**
 * Each call takes a new createUUID value. emittedAt and sentAt are read separately, so they need
 * not match.
 */
fun Ad.toAdStarted(context: Context): AdStarted {
    return AdStarted(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
