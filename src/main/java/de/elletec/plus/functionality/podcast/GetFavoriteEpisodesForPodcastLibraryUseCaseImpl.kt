/*
 * Streams the selected profile's favorite podcast episodes as load events, each episode carrying a
 * download state. The selected profile drives the stream: with a profile, the repository's
 * favorites and the downloaded episodes are combined and merged episode by episode; without one, a
 * single unauthorized error is emitted.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFavoriteEpisodesForPodcastLibraryUseCase
import de.elletec.plus.functionality.podcast.download.GetAllDownloadedPodcastEpisodesUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithPodcastTitle
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Holds no state of its own; each call to getFavoriteEpisodes builds a fresh flow from the three
 * injected sources.
 */
class GetFavoriteEpisodesForPodcastLibraryUseCaseImpl @Inject constructor(
    private val podcastsRepository: PodcastsRepository,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getAllDownloadedPodcastEpisodesUseCase: GetAllDownloadedPodcastEpisodesUseCase,
) : GetFavoriteEpisodesForPodcastLibraryUseCase {

    // Prefers the downloaded variant of an episode; otherwise builds one without download state.
    private fun mergeEpisodes(
        allEpisodes: List<PodcastEpisodeWithPodcastTitle>,
        allDownloadedEpisodes: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>,
    ): List<PodcastEpisodeWithDownloadStateAndPodcastTitle> = allEpisodes.map { episode ->
        allDownloadedEpisodes.firstOrNull { downloaded ->
            (downloaded as PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget).episodeId == episode.podcastEpisode.id
        } ?: episode.toNoneDownloadStateTeaserWidget()
    }

    /**
     * Fallback for a favorite with no downloaded match: takes the podcast id from parentId and the
     * podcast title from podcastDetailsTitle, and marks the result as DownloadState.None.
     */
    private fun PodcastEpisodeWithPodcastTitle.toNoneDownloadStateTeaserWidget(): PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget =
        PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget(
            episodeId = podcastEpisode.id,
            episodeTitle = podcastEpisode.title,
            podcastId = podcastEpisode.parentId,
            podcastTitle = podcastDetailsTitle,
            coverImageUrl = podcastEpisode.coverImageUrl,
            description = podcastEpisode.description,
            downloadState = DownloadState.None,
        )

    /**
     * flatMapLatest cancels the inner flow of the previous profile whenever a new profile is
     * emitted, so results from different profiles never mix.
     */
    override fun getFavoriteEpisodes(
        widgetsImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>> =
        getSelectedProfileUseCase.getSelectedProfile().flatMapLatest { profile ->
            if (profile != null) {
                // Emits once both sources have emitted, then re-merges on every new value from
                // either; e.g. favorites [A, B] with downloaded [B'] yield [A as None, B']. Result
                // order follows the favorites list, and downloads outside it are dropped.
                combine(
                    podcastsRepository.getFavoriteEpisodes(
                        widgetsImageSizePx = widgetsImageSizePx,
                    ).dataFlow().map { it.orEmpty() },
                    getAllDownloadedPodcastEpisodesUseCase.observeDownloadedEpisodes()
                        .dataFlow(),
                    ::mergeEpisodes,
                ).map {
                    // Every merged list, including an empty one, is wrapped as a success; no
                    // loading event is emitted here.
                    LoadEvent.Success(it)
                }
            } else {
                // Emits one error and completes; a later non-null profile restarts the combined
                // stream.
                flowOf(
                    LoadEvent.Error(
                        CoreError.Auth.Unauthorized,
                    ),
                )
            }
        }
}
