/*
 * Turns each load event of the filtered episode flow into episodes enriched with per-episode tier
 * access, watch progress, download state and the user's pay-content VOD permission. Loading and
 * Error events pass through unchanged. On Success, invoke collects access, progress, download
 * states and auth one after another, then buildEpisodesByFilter attaches metadata and overlays
 * download states. Access, download state and auth are read with first(), so only a new upstream
 * emission triggers a new lookup; later changes in those sources alone do not re-emit.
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
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.EpisodesByFilter
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeFilter
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatSeasonForFilter
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Entry point is the invoke operator; the private helpers only shape data for one Success event
 * and keep no state between calls.
 */
@ExperimentalCoroutinesApi
class GetEpisodesByFilterUseCase @Inject constructor(
    private val episodesForFilterUseCase: GetFormatEpisodesForFilterUseCase,
    private val getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
) {
    /**
     * Returns a copy of the episode list in which every episode matched by a download record
     * carries that record's download state. A null list yields an unchanged copy. Records with no
     * matching episode are ignored, and when two records share a videoId the later one wins.
     */
    private fun applyDownloadStates(
        episodesWithMetadata: EpisodesByFilter,
        downloadStateList: List<VideoDownloadModel>?,
    ): EpisodesByFilter {
        // The mutable copy keeps the original size and order, so indexes found in the original
        // list are valid slots in it.
        val episodeListWithData = episodesWithMetadata.episodes.toMutableList()

        downloadStateList?.forEach { videoDownloadModel ->
            val episodeData =
                episodesWithMetadata.episodes.firstOrNull {
                    it.formatEpisode.episodeId == videoDownloadModel.videoId
                }

            episodeData?.let {
                // indexOf returns the first element equal to the one firstOrNull found, and an
                // earlier equal element would have the same id, so this is the same position.
                val index = episodesWithMetadata.episodes.indexOf(it)
                episodeListWithData[index] =
                    it.copy(videoDownloadState = videoDownloadModel.videoDownloadState)
            }
        }
        return episodesWithMetadata.copy(episodes = episodeListWithData)
    }

    private fun buildEpisodesByFilter(
        formatSeasonForFilter: FormatSeasonForFilter,
        mediaProgressList: List<MediaProgress>,
        hasAccessToMediaList: List<EpisodeMediaTierAccess>,
        downloadStates: List<VideoDownloadModel>?,
        hasVodPermission: Boolean,
    ): EpisodesByFilter {
        // Map the episodes with metadata
        val episodesWithMetadata =
            mapEpisodesWithMetadata(
                formatSeasonForFilter,
                hasAccessToMediaList,
                mediaProgressList,
                hasVodPermission,
            )

        // Apply download states to the episodes
        return applyDownloadStates(episodesWithMetadata, downloadStates)
    }

    // Function to map the episodes with metadata
    private fun mapEpisodesWithMetadata(
        formatSeasonForFilter: FormatSeasonForFilter,
        hasAccessToMediaList: List<EpisodeMediaTierAccess>,
        mediaProgressList: List<MediaProgress>,
        hasVodPermission: Boolean,
    ): EpisodesByFilter {
        // The filter is carried over as is; only the episodes are converted.
        return EpisodesByFilter(
            formatEpisodeFilter = formatSeasonForFilter.formatEpisodeFilter,
            episodes =
                formatSeasonForFilter.episodes
                    .map { episode ->
                        val hasMediaTierAccess = hasMediaTierAccess(hasAccessToMediaList, episode)
                        // Episodes with no progress entry use the constructor's default progress
                        // instead of being dropped, so the output has one element per input
                        // episode.
                        val mediaProgress =
                            mediaProgressList.firstOrNull { it.id == episode.episodeId }

                        mediaProgress?.let { progress ->
                            FormatEpisodeWithMetaData(
                                episode,
                                hasMediaTierAccess,
                                hasVodPermission,
                                mediaProgress = progress,
                            )
                        } ?: FormatEpisodeWithMetaData(episode, hasMediaTierAccess, hasVodPermission)
                    },
        )
    }

    /**
     * Queries access for each episode in turn, waiting for the first emitted value of each. A null
     * first value counts as access granted. For example, an episode whose access flow emits null
     * gets hasUserMediaTierAccess = true.
     */
    private suspend fun loadMediaTierAccess(
        episodes: List<FormatEpisode>,
    ): List<EpisodeMediaTierAccess> {
        return episodes.map { episode ->
            val access =
                hasAccessToMediaTierUseCase.observeAccess(
                    Media(
                        contentType = episode.contentType,
                        tier = episode.tier,
                    ),
                ).first() ?: true

            EpisodeMediaTierAccess(
                id = episode.episodeId,
                hasUserMediaTierAccess = access,
            )
        }
    }

    private fun hasMediaTierAccess(
        mediaAccessForEpisodeTierAccesses: List<EpisodeMediaTierAccess>,
        episode: FormatEpisode,
    ): Boolean {
        // A missing entry means no access. Entries come from the same episode list, so each id has
        // one unless ids repeat, in which case the first entry is used.
        return mediaAccessForEpisodeTierAccesses.firstOrNull { episode.episodeId == it.id }?.hasUserMediaTierAccess
            ?: false
    }

    /**
     * formatId, filter, numberOfEpisodes and episodeOffset go unchanged to the filter use case;
     * nullable paging values are passed through as null.
     */
    operator fun invoke(
        formatId: String,
        filter: FormatEpisodeFilter,
        numberOfEpisodes: Int?,
        episodeOffset: Int?,
    ): Flow<LoadEvent<EpisodesByFilter>> {
        val episodesWithSeasonFilterFlow =
            episodesForFilterUseCase(
                formatId = formatId,
                filter = filter,
                numberOfEpisodes = numberOfEpisodes,
                episodeOffset = episodeOffset,
            )

        return episodesWithSeasonFilterFlow.map { loadEvent ->
            when (loadEvent) {
                is LoadEvent.Loading -> loadEvent

                is LoadEvent.Error -> loadEvent

                is LoadEvent.Success -> {
                    // The episode ids collected here restrict the progress lookup to this page of
                    // episodes.
                    val formatSeasonForFilter = loadEvent.data
                    val episodeIds =
                        formatSeasonForFilter.episodes.map { episode ->
                            episode.episodeId
                        }

                    val hasAccessToMediaList =
                        loadMediaTierAccess(
                            formatSeasonForFilter.episodes,
                        )
                    // A missing or failed progress result becomes an empty list, so every episode
                    // then takes the default progress.
                    val mediaProgressList =
                        getMediaProgressByParentUseCase
                            .observeProgressByParent(
                                formatId = formatId,
                                episodeIds = episodeIds,
                            ).resultDataOrNull()
                            .orEmpty()

                    val downloadStateList = getVideoDownloadStateUseCase().first()
                    val currentAuth = authStateUseCase.authState.first()
                    // Any null along the auth chain, including no auth state at all, yields false.
                    val hasVodPermission = currentAuth?.permissions?.streaming?.vodAccessToPayContent ?: false

                    val episodesWithSeasonData =
                        buildEpisodesByFilter(
                            formatSeasonForFilter,
                            mediaProgressList,
                            hasAccessToMediaList,
                            downloadStateList,
                            hasVodPermission,
                        )

                    LoadEvent.Success(episodesWithSeasonData)
                }
            }
        }
    }

    /**
     * One entry per loaded episode, matched back to episodes by id in hasMediaTierAccess.
     */
    data class EpisodeMediaTierAccess(
        val id: String,
        val hasUserMediaTierAccess: Boolean,
    )
}
