/*
 * Single-instance repository that answers video detail queries by delegating each call to the
 * GraphQL data source. Only getFormatEpisodesForFilter adds logic: it picks an overload of the
 * episode query from the filter's runtime type. The other methods pass their arguments through and
 * return the data source's result as is.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilter
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilterAnnual
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilterOrdinal
import javax.inject.Singleton

@Singleton
class VideoDetailsRepositoryImpl @Inject constructor(
    private val dataSource: WatchGraphQlDataSource,
) : VideoDetailsRepository {

    override fun getFormatDetails(formatId: String) = dataSource.getFormatById(formatId)

    override fun getMovieDetails(movieId: String) = dataSource.getMovieDetails(movieId)

    override fun getSeasons(parentId: String) = dataSource.getChildVideos(parentId)

    override fun getFormatEpisode(videoId: String, isRecentBroadcastDateNeeded: Boolean) =
        dataSource.getEpisodeDetails(videoId, isRecentBroadcastDateNeeded)

    override fun getVideoDetails(videoId: String) = dataSource.getVideoInfo(videoId)

    /**
     * Ordinal filters query by season, annual filters by year and month, and any other filter
     * queries the format with no period arguments. The format id is sent as videoId in every
     * branch. Page size, offset and the free-only flag pass through unchanged, and a null size or
     * offset is forwarded as null.
     */
    override fun getFormatEpisodesForFilter(
        formatId: String,
        filter: FormatEpisodeFilter,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
        onlyFreeEpisodes: Boolean,
    ) = when (filter) {
        is FormatEpisodeFilterOrdinal ->
            dataSource.getSeriesEpisodesForFilter(
                videoId = formatId,
                season = filter.season,
                numberOfEpisodes = numberOfEpisodes,
                episodeOffset = episodeOffset,
                onlyFreeEpisodes = onlyFreeEpisodes,
            )
        is FormatEpisodeFilterAnnual -> dataSource.getSeriesEpisodesForFilter(
            videoId = formatId,
            year = filter.year,
            month = filter.month,
            numberOfEpisodes = numberOfEpisodes,
            episodeOffset = episodeOffset,
            onlyFreeEpisodes = onlyFreeEpisodes,
        )
        else -> dataSource.getSeriesEpisodesForFilter(
            videoId = formatId,
            numberOfEpisodes = numberOfEpisodes,
            episodeOffset = episodeOffset,
            onlyFreeEpisodes = onlyFreeEpisodes,
        )
    }

    override fun getSeasonEpisodes(
        seasonId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ) = dataSource.getSeasonEpisodes(seasonId, numberOfEpisodes, episodeOffset)
}
