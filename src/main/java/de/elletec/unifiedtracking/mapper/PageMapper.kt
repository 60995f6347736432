/*
 * Maps a Page to a PageViewed event that carries the page and the caller's context.
 */
package de.elletec.unifiedtracking.mapper

import de.elletec.unifiedtracking.models.Context
import de.elletec.unifiedtracking.models.Page
import de.elletec.unifiedtracking.models.PageViewed
import de.elletec.unifiedtracking.util.EventUtils

fun Page.toPageViewedEvent(context: Context): PageViewed {
    // emittedAt and sentAt are separate createTimestamp reads, so they may differ.
    return PageViewed(
        emittedAt = EventUtils.createTimestamp(),
        context = context,
        id = EventUtils.createUUID(),
        sentAt = EventUtils.createTimestamp(),
        payload = this
    )
}
