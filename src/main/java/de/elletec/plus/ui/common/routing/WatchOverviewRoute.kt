package de.elletec.plus.ui.common.routing

/**
 * Represents a route for watch overviews.
 */
enum class WatchOverviewRoute(val value: String) {
    /**
     * These are path segments under "/video-tv", e.g. SERIES gives "/video-tv/serien".
     */
    MOVIES("filme"),
    SERIES("serien"),
    SHOWS("shows"),
}
