package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Ad
import de.elletec.unifiedtracking.models.AdStarted
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.util.EventUtils

/**
 * Each call takes a new createUUID value. Timestamp and sentOn are read separately, so they need
 * not match.
 */
fun Ad.toAdStarted(context: Context): AdStarted {
    return AdStarted(
        id = EventUtils.createUUID(),
        timestamp = EventUtils.createTimestamp(),
        context = context,
        sentOn = EventUtils.createTimestamp(),
        content = this
    )
}
