/*
 * Builds TeaserClicked and TeaserViewed events from a Teaser. Each one attaches the teaser
 * unchanged as payload, with the caller's context.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Teaser
import de.elletec.unifiedtracking.models.TeaserClicked
import de.elletec.unifiedtracking.models.TeaserViewed
import de.elletec.unifiedtracking.util.EventUtils

fun Teaser.toTeaserClickedEvent(context: Context): TeaserClicked {
    // Each call takes a new id. emittedAt and sentAt are separate reads.
    return TeaserClicked(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * Has the same fields as toTeaserClickedEvent. It takes a new id per call, and emittedAt and
 * sentAt come from two createTimestamp calls, so they need not match.
 */
fun Teaser.toTeaserViewedEvent(context: Context): TeaserViewed {
    return TeaserViewed(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
