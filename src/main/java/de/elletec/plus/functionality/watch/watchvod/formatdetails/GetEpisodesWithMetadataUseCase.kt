/*
 * Builds a list of format episodes enriched with per-episode tier access, watch progress and
 * download state, plus the user's permission to stream paid VOD content. The episode source is
 * chosen once per call, and loading and error events pass through as they are. Each success event
 * triggers one-shot lookups, each taking only the first value of its flow, before
 * combineEpisodeData runs attachMetadata and then applyDownloadStates. EpisodeMediaTierAccess
 * carries the access flag per episode id from getMediaAccessForEpisodes to getEpisodeTierAccess.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@ExperimentalCoroutinesApi
class GetEpisodesWithMetadataUseCase @Inject constructor(
    private val getFormatFreeEpisodesUseCase: GetFormatFreeEpisodesUseCase,
    private val getFormatEpisodesForSeasonIdUseCase: GetFormatEpisodesForSeasonIdUseCase,
    private val getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
) {
    /**
     * Uses the season source when seasonId is non-null, otherwise the free-episodes source for
     * formatId; numberOfEpisodes and episodeOffset are forwarded unchanged to either one. All
     * metadata is looked up again on every success event of that source.
     */
    fun getEpisodesWithMetadata(
        formatId: String,
        seasonId: String?,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<LoadEvent<List<FormatEpisodeWithMetaData>>> {
        val episodesWithMetadata = if (seasonId != null) {
            getFormatEpisodesForSeasonIdUseCase.getFormatEpisodesForSeason(seasonId, numberOfEpisodes, episodeOffset)
        } else {
            getFormatFreeEpisodesUseCase.getFormatFreeEpisodes(formatId, numberOfEpisodes, episodeOffset)
        }

        return episodesWithMetadata.map { episode ->
            when (episode) {
                is LoadEvent.Error -> episode
                is LoadEvent.Loading -> episode
                is LoadEvent.Success -> {
                    val formatEpisodes = episode.data
                    val formatEpisodeIds = formatEpisodes.map { it.id }
                    // Runs one access lookup per episode, so the cost grows with the page size.
                    val mediaTierAccess = getMediaAccessForEpisodes(formatEpisodes)
                    // If the progress lookup yields no data, an empty list is used, so episodes
                    // are still built, just without progress.
                    val mediaProgress = getMediaProgressByParentUseCase(formatId, formatEpisodeIds)
                        .resultDataOrNull() ?: listOf()
                    // Only the current download states are read; later download changes do not
                    // cause a new emission here.
                    val downloadStates = getVideoDownloadStateUseCase().first()
                    // A missing permissions object, streaming block or flag counts as no access to
                    // paid content.
                    val hasVodAccessToPayContent =
                        authStateUseCase.getAuthState().first().permissions?.streaming?.vodAccessToPayContent ?: false

                    LoadEvent.Success(
                        combineEpisodeData(
                            formatEpisodes,
                            mediaProgress,
                            mediaTierAccess,
                            downloadStates,
                            hasVodAccessToPayContent,
                        ),
                    )
                }
            }
        }
    }

    /**
     * For each download state, finds the first episode with a matching id and replaces it with a
     * copy carrying that state. States for ids not in the page are ignored, and a null list
     * returns an unchanged copy. If two states share a video id, the later one wins. Example:
     * episodes [a, b] with states [b → X] give [a, b with X].
     */
    private fun applyDownloadStates(
        episodesWithMetadata: List<FormatEpisodeWithMetaData>,
        downloadStateList: List<VideoDownloadModel>?,
    ): List<FormatEpisodeWithMetaData> {
        val updatedList = episodesWithMetadata.toMutableList()

        downloadStateList?.forEach { state ->
            val episodeMetadata = episodesWithMetadata.firstOrNull { it.formatEpisode.id == state.videoId }
            // indexOf gives -1 when no episode matched, which is why the write below is guarded by
            // the null check.
            val index = episodesWithMetadata.indexOf(episodeMetadata)
            if (episodeMetadata != null) {
                updatedList[index] = episodeMetadata.copy(videoDownloadState = state.videoDownloadState)
            }
        }

        return updatedList
    }

    /**
     * Download states are applied last because they overwrite fields on the records built by
     * attachMetadata.
     */
    private fun combineEpisodeData(
        formatEpisodes: List<FormatEpisode>,
        mediaProgressList: List<MediaProgress>,
        hasAccessToMediaList: List<EpisodeMediaTierAccess>,
        downloadStates: List<VideoDownloadModel>?,
        hasVodAccessToPayContent: Boolean,
    ): List<FormatEpisodeWithMetaData> {
        val episodesWithMetaData = attachMetadata(formatEpisodes, hasAccessToMediaList, mediaProgressList, hasVodAccessToPayContent)
        return applyDownloadStates(episodesWithMetaData, downloadStates)
    }

    /**
     * Keeps episode order and matches progress by the first entry whose id equals the episode id.
     * When there is no match, mediaProgress is left out and the constructor's own value is used.
     */
    private fun attachMetadata(
        episodesWithMetadata: List<FormatEpisode>,
        hasAccessToMediaList: List<EpisodeMediaTierAccess>,
        mediaProgressList: List<MediaProgress>,
        hasVodAccessToPayContent: Boolean,
    ): List<FormatEpisodeWithMetaData> {
        return episodesWithMetadata.map { episode ->
            val hasUserMediaTierAccess = getEpisodeTierAccess(hasAccessToMediaList, episode)
            val episodeMediaProgress = mediaProgressList.firstOrNull { progress -> progress.id == episode.id }
            if (episodeMediaProgress != null) {
                FormatEpisodeWithMetaData(
                    formatEpisode = episode,
                    hasAccessToMediaTier = hasUserMediaTierAccess,
                    hasVodAccessToPayContent = hasVodAccessToPayContent,
                    mediaProgress = episodeMediaProgress,
                )
            } else {
                FormatEpisodeWithMetaData(
                    formatEpisode = episode,
                    hasAccessToMediaTier = hasUserMediaTierAccess,
                    hasVodAccessToPayContent = hasVodAccessToPayContent,
                )
            }
        }
    }

    /**
     * Suspends on the first emission of observeAccess for each episode in turn. A null result
     * counts as access granted.
     */
    private suspend fun getMediaAccessForEpisodes(formatEpisodes: List<FormatEpisode>): List<EpisodeMediaTierAccess> {
        return formatEpisodes.map {
            val media = Media(it.contentType, it.tier)
            EpisodeMediaTierAccess(it.id, hasAccessToMediaTierUseCase.observeAccess(media).first() ?: true)
        }
    }

    private fun getEpisodeTierAccess(
        mediaAccessForEpisodeTierAccesses: List<EpisodeMediaTierAccess>,
        episode: FormatEpisode,
    ): Boolean {
        // An episode without an entry counts as no access. Here the list is always built from the
        // same episodes, so an entry exists.
        return mediaAccessForEpisodeTierAccesses.firstOrNull { episode.id == it.id }?.hasUserMediaTierAccess ?: false
    }

    /**
     * Equality and hash use both id and flag. Two instances with the same id but different flags
     * are not equal.
     */
    class EpisodeMediaTierAccess(val id: String, val hasUserMediaTierAccess: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EpisodeMediaTierAccess) return false

            if (id != other.id) return false
            return hasUserMediaTierAccess == other.hasUserMediaTierAccess
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + hasUserMediaTierAccess.hashCode()
            return result
        }

        override fun toString(): String {
            return "EpisodeMediaTierAccess(id=$id, hasUserMediaTierAccess=$hasUserMediaTierAccess)"
        }
    }
}
