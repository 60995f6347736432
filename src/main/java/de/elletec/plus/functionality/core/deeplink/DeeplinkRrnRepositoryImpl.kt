/*
 * Maps ids from deeplink paths to Rrn values, with buildRrn joining scheme, purpose, source, type
 * and id by colons. Only getRrnForNewestEpisode suspends: it forms the podcast RRN through isRrn
 * and getRrnForShowPath, then fetches one episode from the podcast GraphQL source. Context serves
 * only to read the localized category path strings.
 */
package de.elletec.plus.functionality.core.deeplink

import android.content.Context
import de.elletec.plus.entities.common.Purpose
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.deeplink.data.R
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeSortDirection
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Builds RRNs ("rrn:<purpose>:<source>:<type>:<id>", see Rrn) from path ids. Only the newest
 * episode of a podcast needs a lookup; everything else is built from the id.
 */
class DeeplinkRrnRepositoryImpl
    @Inject constructor(
        private val podcastGraphQlDataSource: PodcastGraphQlDataSource,
        private val context: Context,
    ) : DeeplinkRrnRepository {
        // Any component from which Rrn parses a known purpose counts as an RRN.
        override fun isRrn(pathComponent: String): Boolean = Rrn(pathComponent).purpose != Purpose.UNKNOWN

        // E.g. "123" becomes "rrn:<WATCH value>:videohub:format:123"; movies and episodes differ
        // only in the type part.
        override fun toFormatRrn(formatId: String): Rrn = buildRrn(Purpose.WATCH, WATCH_SOURCE, "format", formatId)

        override fun toMovieRrn(movieId: String): Rrn = buildRrn(Purpose.WATCH, WATCH_SOURCE, "movie", movieId)

        override fun toEpisodeRrn(episodeId: String): Rrn = buildRrn(Purpose.WATCH, WATCH_SOURCE, "episode", episodeId)

        // The category is checked before the id, so an unknown or null category gives null even
        // when the id is set.
        override fun findRrn(
            liveEventId: String,
            categoryPathComponent: String?,
        ): Rrn? {
            // The path names the category in German, the RRN in the words Rrn parses as LIVE_EVENT.
            val category =
                when (categoryPathComponent) {
                    // Each branch reads a string resource on every call, and the first equal one
                    // wins.
                    context.getString(R.string.deeplink_path_component_watch_live_football) -> "football"
                    context.getString(R.string.deeplink_path_component_watch_live_american_football) -> "american-football"
                    context.getString(R.string.deeplink_path_component_watch_live_concerts) -> "concert"
                    context.getString(R.string.deeplink_path_component_watch_live_motorsport) -> "motorsport"
                    context.getString(R.string.deeplink_path_component_watch_live_other) -> "other"
                    else -> return null
                }
            if (liveEventId.isEmpty()) return null
            // E.g. category "football" with id "42" yields "rrn:<WATCH
            // value>:live-events:football:42".
            return buildRrn(Purpose.WATCH, LIVE_EVENT_SOURCE, category, liveEventId)
        }

        override fun getRrnForShowPath(podcastId: String): Rrn = buildRrn(Purpose.PODCAST, PODCAST_SOURCE, "podcast", podcastId)

        // An empty id gives null rather than an RRN ending in a bare colon.
        override fun getRrnForPath(episodeId: String): Rrn? =
            if (episodeId.isEmpty()) null else buildRrn(Purpose.PODCAST, PODCAST_SOURCE, "episode", episodeId)

        override suspend fun getRrnForNewestEpisode(podcastId: String): Rrn? {
            // Accepts either form: an RRN passes through unchanged, and a plain id is wrapped as a
            // podcast RRN.
            val podcastRrn = if (isRrn(podcastId)) podcastId else getRrnForShowPath(podcastId).value
            val episodes =
                podcastGraphQlDataSource
                    .getPodcastEpisodes(podcastRrn, take = 1, offset = 0, direction = PodcastEpisodeSortDirection.DESC, episodesImageSizePx = IMAGE_SIZE)
                    .first { it !is LoadEvent.Loading }
            // Errors and empty lists give null; otherwise the episode's id is wrapped as an Rrn
            // unchanged.
            return (episodes as? LoadEvent.Success)?.data?.firstOrNull()?.let { Rrn(it.id) }
        }

        private fun buildRrn(
            purpose: Purpose,
            source: String,
            type: String,
            id: String,
        ): Rrn = Rrn(listOf(RRN_SCHEME, purpose.value, source, type, id).joinToString(":"))

        companion object {
            private const val RRN_SCHEME = "rrn"
            private const val WATCH_SOURCE = "videohub"
            private const val LIVE_EVENT_SOURCE = "live-events"
            private const val PODCAST_SOURCE = "audionow"

            // Only the episode id is read; the smallest size keeps the lookup cheap.
            private val IMAGE_SIZE = ImageSizePx(width = 1, height = 1)
        }
    }
