/*
 * Declares detail lookups for formats, movies, seasons, episodes and videos, each keyed by an id
 * string and returned as a Flow. The typed results come wrapped in LoadEvent, so callers can react
 * to loading, success and error states.
 */
package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilter
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import kotlinx.coroutines.flow.Flow

/**
 * The members still typed Flow<*> leave callers to know what they emit.
 */
interface VideoDetailsRepository {
    fun getFormatDetails(formatId: String): Flow<LoadEvent<FormatDetails>>
    fun getMovieDetails(movieId: String): Flow<LoadEvent<MovieDetails>>
    fun getSeasons(parentId: String): Flow<*>
    /**
     * Both paging arguments are nullable but have no defaults, so every caller must pass them,
     * even if only as null.
     */
    fun getSeasonEpisodes(
        seasonId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?
    ): Flow<*>

    fun getFormatEpisode(
        videoId: String,
        isRecentBroadcastDateNeeded: Boolean = false
    ): Flow<LoadEvent<FormatEpisode>>

    fun getVideoDetails(videoId: String): Flow<*>
    /**
     * Only formatId and filter are required; the paging values default to null and
     * onlyFreeEpisodes defaults to false.
     */
    fun getFormatEpisodesForFilter(
        formatId: String,
        filter: FormatEpisodeFilter,
        numberOfEpisodes: Int? = null,
        episodeOffset: Int? = null,
        onlyFreeEpisodes: Boolean = false
    ): Flow<*>
}
