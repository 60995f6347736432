package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilterNone
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * The format's free episodes with no season filter, a page of [numberOfEpisodes] from
 * [episodeOffset]. Written from its factory and GetEpisodesWithMetadataUseCase, its caller (used
 * where no season is picked).
 */
class GetFormatFreeEpisodesUseCase @Inject constructor(
    private val videoDetailsRepository: VideoDetailsRepository,
) {
    @Suppress("UNCHECKED_CAST")
    fun getFormatFreeEpisodes(
        formatId: String,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<LoadEvent<List<FormatEpisode>>> =
        videoDetailsRepository.getFormatEpisodesForFilter(
            formatId = formatId,
            filter = FormatEpisodeFilterNone,
            numberOfEpisodes = numberOfEpisodes,
            episodeOffset = episodeOffset,
            onlyFreeEpisodes = true,
        ) as Flow<LoadEvent<List<FormatEpisode>>>
}
