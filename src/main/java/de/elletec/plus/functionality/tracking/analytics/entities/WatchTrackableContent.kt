/*
 * Closed set of watch pages and items. Singletons stand for fixed overview pages, and data classes
 * stand for pages that may or must carry an Rrn, which rrn exposes.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

/**
 * Watch pages and items that page views and teaser events describe.
 */
sealed class WatchTrackableContent(open val rrn: Rrn? = null) : TrackableContent.Watch() {
    /**
     * Singletons keep rrn null and compare by identity.
     */
    object Explore : WatchTrackableContent()
    object Library : WatchTrackableContent()
    object LiveEventsOverview : WatchTrackableContent()
    object MoviesOverview : WatchTrackableContent()
    object SeriesOverview : WatchTrackableContent()
    object ShowsOverview : WatchTrackableContent()
    object FastChannelsOverview : WatchTrackableContent()
    /**
     * Here rrn is optional and defaults to null. Two instances with the same rrn are equal, and so
     * are two without one.
     */
    data class LiveEvent(override val rrn: Rrn? = null) : WatchTrackableContent(rrn)
    data class Football(override val rrn: Rrn? = null) : WatchTrackableContent(rrn)
    data class AmericanFootball(override val rrn: Rrn? = null) : WatchTrackableContent(rrn)
    data class Motorsport(override val rrn: Rrn? = null) : WatchTrackableContent(rrn)
    data class Concert(override val rrn: Rrn? = null) : WatchTrackableContent(rrn)
    /**
     * From here on an Rrn is required, so rrn is never null for these types.
     */
    data class Other(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class External(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class Movie(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class Season(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class Format(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class FormatEpisode(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class Station(override val rrn: Rrn) : WatchTrackableContent(rrn)
    data class FastChannel(override val rrn: Rrn) : WatchTrackableContent(rrn)
}
