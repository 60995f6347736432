/*
 * Wraps a ContentPayload in either a ContentFavored or a ContentUnfavored event. Both functions
 * attach the payload unchanged, with the given context and a new createUUID id.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.ContentFavored
import de.elletec.unifiedtracking.models.ContentPayload
import de.elletec.unifiedtracking.models.ContentUnfavored
import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.util.EventUtils

/**
 * The id is new per call, and emittedAt and sentAt come from two separate createTimestamp reads,
 * so they need not match.
 */
fun ContentPayload.toContentFavoredEvent(context: Context): ContentFavored {
    return ContentFavored(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}

/**
 * emittedAt and sentAt are separate reads here too, so they may differ.
 */
fun ContentPayload.toContentUnfavoredEvent(context: Context): ContentUnfavored {
    return ContentUnfavored(
        id = EventUtils.createUUID(),
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
