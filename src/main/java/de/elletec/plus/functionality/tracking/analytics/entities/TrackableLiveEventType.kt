/*
 * Maps a watch page view to the live event type for its sport or show.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventType

fun AnalyticsEvent.PageView.toLiveEventType(): LiveEventType {
    // Precondition: page must be WatchTrackableContent, or the cast throws ClassCastException.
    // Watch pages not matched below map to OTHER.
    return when (page as WatchTrackableContent) {
        is WatchTrackableContent.AmericanFootball,
        -> LiveEventType.AMERICAN_FOOTBALL

        is WatchTrackableContent.Concert,
        -> LiveEventType.CONCERT

        is WatchTrackableContent.Football,
        -> LiveEventType.FOOTBALL

        is WatchTrackableContent.Motorsport,
        -> LiveEventType.MOTORSPORT

        else -> LiveEventType.OTHER
    }
}
