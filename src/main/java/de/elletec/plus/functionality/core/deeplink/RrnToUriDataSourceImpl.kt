/*
 * Turns chains of Rrns, or magazine path parts, into ordered lists of candidate URI strings. Most
 * non-empty lists start with a category entry made of the discover label plus a name such as
 * VIDEO_TV, and more specific entries follow it. getUrisForRrn picks its output by the content
 * type of the last Rrn. PAGE Rrns go to getPageUris, which checks purpose, page flags and a
 * toggle. Season and episode Rrns go to getSeasonEpisodeUris, which scans the whole list.
 * Unsupported types are logged and give an empty list.
 */
package de.elletec.plus.functionality.core.deeplink

import javax.inject.Inject
import android.content.Context
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Purpose
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.deeplink.data.R
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton

/**
 * Data source, converting Rrns to lists of possible Uris
 */

@Singleton
class RrnToUriDataSourceImpl @Inject constructor(
    private val logger: Logger,
    private val context: Context
) : RrnToUriDataSource {

    /**
     * Both labels are read from Context once, when the singleton is built, and are then reused for
     * every category URI.
     */
    private val discoverLabel = context.getString(R.string.deeplink_discover)
    private val myContentLabel = context.getString(R.string.my_content)

    /**
     * Takes the first format, season and episode Rrn from anywhere in the list, not only the last
     * one. Without a WATCH_FORMAT Rrn the result is only the VIDEO_TV category. If a season or
     * episode is missing, null is passed into the format arguments.
     */
    private fun getSeasonEpisodeUris(rrns: List<Rrn>): List<String> {
        val watch = rrns.firstOrNull { it.contentType == ContentType.WATCH_FORMAT }
        val watchSeason = rrns.firstOrNull { it.contentType == ContentType.TV_SEASON }
        val watchVideo = rrns.firstOrNull { it.contentType == ContentType.WATCH_EPISODE }

        // The list is mutable so the format entry can be appended. toList then returns a read-only
        // copy.
        val uris = mutableListOf(discoverLabel + "VIDEO_TV")
        if (watch != null) {
            uris.add(
                context.getString(R.string.deeplink_watch_format_season_episode, watch.value, watchSeason?.id, watchVideo?.value)
            )
        }
        return uris.toList()
    }

    /**
     * Only the WATCH purpose produces URIs. The flags are checked in order and the first true one
     * wins, so a page flagged both live and stations gets the live-event overview. An unflagged
     * watch page falls back to the VIDEO_TV category alone.
     */
    private fun getPageUris(finalDestination: Rrn, toggles: DeeplinkToggleSet): List<String> {
        return when (finalDestination.purpose) {
            Purpose.WATCH -> when {
                finalDestination.isLivePage ->
                    listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_live_event_overview))

                finalDestination.isMoviesOverviewPage -> {
                    listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_overview_movies))
                }

                finalDestination.isShowsOverviewPage -> {
                    listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_overview_shows))
                }

                finalDestination.isSeriesOverviewPage -> {
                    listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_overview_series))
                }

                finalDestination.isStationsPage -> {
                    // The FAST toggle only chooses which station overview resource is used. The
                    // category entry stays the same.
                    if (toggles.watchLiveTvFastToggle.isEnabled) {
                        listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_fast_station_overview))
                    } else {
                        listOf(discoverLabel + "VIDEO_TV", context.getString(R.string.deeplink_watch_station_overview))
                    }
                }

                else -> getVideoTvUris()
            }

            else -> emptyList()
        }
    }

    override fun getMusicUris(): List<String> = listOf(
        discoverLabel + "MUSIC"
    )

    override fun getVideoTvUris(): List<String> = listOf(
        discoverLabel + "VIDEO_TV"
    )

    override fun getMagazineUris(): List<String> = listOf(
        discoverLabel + "MAGAZINE"
    )

    override fun getDefaultUris(): List<String> = getVideoTvUris()

    /**
     * rrn.last() throws on an empty list. For PODCAST_EPISODE the first Rrn is treated as the
     * podcast. For example, [podcast p1, episode e7] gives the category, the podcast URI for p1,
     * and the episode URI for p1 and e7. A null query becomes an empty string.
     */
    override fun getPodcastUrisForRrn(
        rrn: List<Rrn>,
        query: String?
    ): List<String> {
        val last = rrn.last()

        return when (last.contentType) {
            ContentType.PODCAST ->
                listOf(
                    discoverLabel + "PODCASTS",
                    context.getString(R.string.deeplink_podcasts_podcast, last.value, query ?: "")
                )

            ContentType.PODCAST_EPISODE ->
                listOf(
                    discoverLabel + "PODCASTS",
                    context.getString(R.string.deeplink_podcasts_podcast, rrn.first().value, query ?: ""),
                    context.getString(R.string.deeplink_podcasts_podcastepisode, rrn.first().value, last.value, query ?: "")
                )

            else -> {
                logger.log(message = "Deeplink does not exist for ${last.contentType}")
                emptyList()
            }
        }
    }

    /**
     * The list must not be empty, because last() throws. Only the last Rrn decides the branch;
     * other Rrns matter only for season and episode.
     */
    override fun getUrisForRrn(
        rrn: List<Rrn>,
        uriQuery: String?,
        uriFragment: String?,
        toggles: DeeplinkToggleSet
    ): List<String> {
        val last = rrn.last()

        return when (last.contentType) {
            ContentType.MOVIE ->
                listOf(
                    discoverLabel + "VIDEO_TV",
                    context.getString(R.string.deeplink_watch_movies, last.value, uriQuery ?: "")
                )

            // Null query and fragment become empty strings before they are passed to the format.
            ContentType.WATCH_FORMAT ->
                listOf(
                    discoverLabel + "VIDEO_TV",
                    context.getString(R.string.deeplink_watch_series, last.value, uriQuery ?: "", uriFragment ?: "")
                )

            // Both episode and season targets get the whole list, so the format Rrn can come from
            // earlier in the chain.
            ContentType.WATCH_EPISODE -> getSeasonEpisodeUris(rrn)
            ContentType.TV_SEASON -> getSeasonEpisodeUris(rrn)
            // Live event, station and FAST station append the raw value to the resource string
            // instead of formatting it.
            ContentType.LIVE_EVENT ->
                listOf(
                    discoverLabel + "VIDEO_TV",
                    context.getString(R.string.deeplink_watch_live_event) + last.value
                )

            ContentType.STATION ->
                listOf(
                    discoverLabel + "VIDEO_TV",
                    context.getString(R.string.deeplink_watch_station) + last.value
                )

            ContentType.FAST_STATION ->
                listOf(
                    discoverLabel + "VIDEO_TV",
                    context.getString(R.string.deeplink_watch_fast_station) + last.value
                )

            ContentType.PAGE -> getPageUris(last, toggles)
            // UNKNOWN is logged with its own message. Like other unsupported types, it gives an
            // empty list.
            ContentType.UNKNOWN -> {
                logger.log(message = "Cant handle rrn with unknown content type ${last.contentType}")
                emptyList()
            }

            else -> {
                logger.log(message = "Deeplink does not exist for ${last.contentType}")
                emptyList()
            }
        }
    }

    override fun getPodcastsUris(): List<String> = listOf(
        discoverLabel + "PODCASTS"
    )

    override fun getAudiobooksUris(): List<String> = listOf(
        discoverLabel + "AUDIOBOOKS"
    )

    /**
     * The parts are joined with "/" after the magazine prefix, so ["a","b"] becomes the prefix
     * plus "a/b". An empty list gives only the category.
     */
    override fun getMagazineUrisForParts(uriParts: List<String>): List<String> {
        if (uriParts.isEmpty()) {
            return listOf(discoverLabel + "MAGAZINE")
        }
        return listOf(
            discoverLabel + "MAGAZINE",
            context.getString(R.string.deeplink_magazine_default) + uriParts.joinToString("/")
        )
    }

    /**
     * This returns a single entry with no discover category entry before it.
     */
    override fun getMyContentUris(): List<String> = listOf(myContentLabel)
}
