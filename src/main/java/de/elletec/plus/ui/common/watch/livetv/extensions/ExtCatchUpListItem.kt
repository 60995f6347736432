/*
 * Converts a catch-up list entry into an analytics TrackableTeaser. Only Vod items of type MOVIE,
 * SERIES or SHOW get tracked content keyed by their vodId. The title and text reuse the catch-up
 * formatting extensions, and the teaser set is derived from the caller's set.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import android.content.Context
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.EpgItemType
import de.elletec.plus.ui.common.watch.livetv.CatchUpListItem

fun CatchUpListItem.Content.toTrackableTeaser(
    position: Int,
    teaserSet: TrackableTeaserSet,
    context: Context,
): TrackableTeaser {
    // Epg items and Vod items of UNKNOWN type produce null content.
    val content = when (val trackedCatchUpInfo = catchUpItem) {
        is CatchUpItem.Vod -> {
            val rrn = Rrn(trackedCatchUpInfo.vodMetaData.vodId)
            when (trackedCatchUpInfo.type) {
                EpgItemType.MOVIE -> WatchTrackableContent.Movie(rrn)
                EpgItemType.SERIES,
                EpgItemType.SHOW -> WatchTrackableContent.FormatEpisode(rrn)
                EpgItemType.UNKNOWN -> null
            }
        }
        is CatchUpItem.Epg -> null
    }
    return TrackableTeaser(
        position = position,
        title = catchUpItem.getTeaserTitle(),
        text = catchUpItem.formatCatchUpInfo(context),
        set = toCatchUpTeaserSet(teaserSet),
        content = content,
    )
}

/**
 * Derives the catch-up teaser set from [originalTeaserSet]: one position further and
 * named after the selected day.
 */
private fun CatchUpListItem.Content.toCatchUpTeaserSet(
    originalTeaserSet: TrackableTeaserSet
): TrackableTeaserSet {
    // Example: a set at position 2 named "Home" with selectedDateIndex 3 becomes position 3 named
    // "CatchUp | Day3 | Home".
    return originalTeaserSet.copy(
        position = originalTeaserSet.position + 1,
        name = listOf (
            "CatchUp",
            "Day$selectedDateIndex",
            originalTeaserSet.name
        ).joinToString(" | ")
    )
}
