/*
 * Parses a colon-delimited identifier into purpose, content source, content type and id, choosing
 * the content type by purpose. A value without exactly five segments gets an empty id and source
 * and UNKNOWN type and purpose. Segment 0 is never read. The page checks compare only the parsed
 * id against fixed names.
 */
package de.elletec.plus.entities.common

data class Rrn(
    val value: String,
) {
    val id: String
    val contentSource: String
    val contentType: ContentType
    val purpose: Purpose
    init {
        val components = value.split(RRN_DELIMITER)
        // "a:watch:src:movie:42" splits into five parts and gives WATCH, source "src", MOVIE and
        // id "42". "a:b" has two parts and takes this fallback branch.
        if (components.size != RRN_LENGTH) {
            id = ""
            contentSource = ""
            contentType = ContentType.UNKNOWN
            purpose = Purpose.UNKNOWN
        } else {
            // Purpose is parsed first because the content type lookup depends on it.
            purpose = parsePurpose(components)
            id = components[ID_INDEX]
            contentSource = components[CONTENT_SOURCE_INDEX]
            contentType = parseContentType(components, purpose)
        }
    }

    private fun parseContentType(
        components: List<String>,
        purpose: Purpose,
    ): ContentType =
        when (purpose) {
            Purpose.WATCH -> parseWatchContentType(components)
            Purpose.PODCAST -> parsePodcastContentType(components)
            Purpose.MAGAZINE -> ContentType.UNKNOWN
            Purpose.MUSIC -> ContentType.UNKNOWN
            Purpose.UNKNOWN -> ContentType.UNKNOWN
        }

    private fun parsePodcastContentType(components: List<String>): ContentType =
        when (components[CONTENT_TYPE_INDEX]) {
            "page" -> ContentType.PAGE
            "podcast" -> ContentType.PODCAST
            "episode" -> ContentType.PODCAST_EPISODE
            else -> ContentType.UNKNOWN
        }

    private fun parsePurpose(components: List<String>): Purpose {
        // The match is exact and case-sensitive, so "Watch" gives UNKNOWN.
        val purpose = Purpose.values().firstOrNull { components[PURPOSE_INDEX] == it.value }
        return purpose ?: Purpose.UNKNOWN
    }

    /**
     * Several spellings map to one type, so "show", "series" and "format" all give WATCH_FORMAT;
     * unlisted spellings give UNKNOWN.
     */
    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    private fun parseWatchContentType(components: List<String>): ContentType =
        when (components[CONTENT_TYPE_INDEX]) {
            "page" -> ContentType.PAGE
            "station" -> ContentType.STATION
            "fast_station" -> ContentType.FAST_STATION
            "season" -> ContentType.TV_SEASON
            "movie" -> ContentType.MOVIE

            "series_episode",
            "show_episode",
            "episode",
            -> ContentType.WATCH_EPISODE

            "show",
            "series",
            "format",
            -> ContentType.WATCH_FORMAT

            "football",
            "motorsport",
            "american-football",
            "other",
            "concert",
            -> ContentType.LIVE_EVENT

            else -> ContentType.UNKNOWN
        }

    /**
     * These checks ignore purpose and content type, so any five-part value whose last segment is
     * "live" counts as the live page.
     */
    val isLivePage: Boolean
        get() = id == PAGE_LIVE_ID
    val isSeriesOverviewPage: Boolean
        get() = id == PAGE_SERIES_ID
    val isShowsOverviewPage: Boolean
        get() = id == PAGE_SHOWS_ID
    val isMoviesOverviewPage: Boolean
        get() = id == PAGE_MOVIE_ID
    val isStationsPage: Boolean
        get() = id == PAGE_STATIONS_ID

    companion object {
        /**
         * Positions count segments after splitting on the delimiter; index 0 is skipped.
         */
        private const val PURPOSE_INDEX = 1
        private const val CONTENT_SOURCE_INDEX = 2
        private const val CONTENT_TYPE_INDEX = 3
        private const val ID_INDEX = 4

        private const val RRN_DELIMITER = ':'
        private const val RRN_LENGTH = 5

        private const val PAGE_LIVE_ID = "live"
        private const val PAGE_SERIES_ID = "series"
        private const val PAGE_SHOWS_ID = "shows"
        private const val PAGE_MOVIE_ID = "movies"
        private const val PAGE_STATIONS_ID = "stations"
    }
}
