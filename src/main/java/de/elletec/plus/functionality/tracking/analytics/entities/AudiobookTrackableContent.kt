/*
 * Audiobook screens reported to analytics, grouped under TrackableContent.Audiobooks; the details,
 * search and feed variants each hand a non-null Rrn up to the sealed base.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

sealed class AudiobookTrackableContent(open val rrn: Rrn? = null) : TrackableContent.Audiobooks() {
    data class AudiobookDetails(override val rrn: Rrn) : AudiobookTrackableContent(rrn)
    data class Search(override val rrn: Rrn) : AudiobookTrackableContent(rrn)

    data class Feed(override val rrn: Rrn) : AudiobookTrackableContent(rrn)

    /**
     * Explore and Library pass no argument, so their rrn falls back to the null default.
     */
    object Explore : AudiobookTrackableContent()

    object Library : AudiobookTrackableContent()
}
