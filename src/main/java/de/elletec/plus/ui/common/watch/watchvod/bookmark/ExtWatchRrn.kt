package de.elletec.plus.ui.common.watch.watchvod.bookmark

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent

/**
 * Converts ContentType.MOVIE and ContentType.WATCH_FORMAT to WatchTrackableContent.Movie and WatchTrackableContent.Format
 * respectively.
 * Returns null for any other content type.
 */
fun Rrn.toWatchTrackableContent(): WatchTrackableContent? {
    return when (contentType) {
        // Both branches wrap the same raw value in a new Rrn; only the wrapper type differs by
        // content type.
        ContentType.MOVIE -> WatchTrackableContent.Movie(Rrn(value))
        ContentType.WATCH_FORMAT -> WatchTrackableContent.Format(Rrn(value))
        else -> null
    }
}
