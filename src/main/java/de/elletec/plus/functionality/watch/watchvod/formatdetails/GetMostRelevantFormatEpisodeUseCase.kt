package de.elletec.plus.functionality.watch.watchvod.formatdetails

import javax.inject.Inject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisodeWithMetaData
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The format's most relevant episode (the one to play or resume next; GetMostRelevantEpisode,
 * which the repository serves as the format's child videos), with the user's progress, tier
 * access, download state and pay-content permission. Written from its factory and
 * FormatDetailsViewModel, its caller; the decompile lost the class.
 */
@ExperimentalCoroutinesApi
class GetMostRelevantFormatEpisodeUseCase @Inject constructor(
    private val videoDetailsRepository: VideoDetailsRepository,
    private val mediaProgressUseCase: GetMediaProgressUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val videoDownloadStateUseCase: GetVideoDownloadStateUseCase,
    private val authStateUseCase: GetAuthStateUseCase,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(formatId: String): Flow<LoadEvent<FormatEpisodeWithMetaData?>> =
        (videoDetailsRepository.getSeasons(formatId) as Flow<LoadEvent<FormatEpisode?>>).map { event ->
            when (event) {
                is LoadEvent.Error -> event
                is LoadEvent.Loading -> event
                is LoadEvent.Success -> LoadEvent.Success(event.data?.let { withMetaData(it) })
            }
        }

    private suspend fun withMetaData(episode: FormatEpisode): FormatEpisodeWithMetaData {
        // As for the episode list: a null access answer counts as granted, a guest has no progress.
        val hasAccess = hasAccessToMediaTierUseCase.observeAccess(Media(episode.contentType, episode.tier)).first() ?: true
        val hasVodAccessToPayContent =
            authStateUseCase.getAuthState().first()?.permissions?.streaming?.vodAccessToPayContent ?: false
        val progress = mediaProgressUseCase.observeProgress(episode.id).first { it !is LoadEvent.Loading }.dataOrNull
        val downloadState = videoDownloadStateUseCase().first()?.lastOrNull { it.videoId == episode.id }?.videoDownloadState
        val withMetaData = FormatEpisodeWithMetaData(episode, hasAccess, hasVodAccessToPayContent)
        return withMetaData.copy(
            mediaProgress = progress ?: withMetaData.mediaProgress,
            videoDownloadState = downloadState ?: withMetaData.videoDownloadState,
        )
    }
}
