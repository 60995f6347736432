package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * The episodes of one season, a page of [numberOfEpisodes] from [episodeOffset] (null: the
 * backend's default). Written from its factory and GetEpisodesWithMetadataUseCase, its caller.
 */
class GetFormatEpisodesForSeasonIdUseCase @Inject constructor(
    private val videoDetailsRepository: VideoDetailsRepository,
) {
    @Suppress("UNCHECKED_CAST")
    fun getFormatEpisodesForSeason(
        seasonId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<LoadEvent<List<FormatEpisode>>> =
        videoDetailsRepository.getSeasonEpisodes(seasonId, numberOfEpisodes, episodeOffset) as Flow<LoadEvent<List<FormatEpisode>>>
}
