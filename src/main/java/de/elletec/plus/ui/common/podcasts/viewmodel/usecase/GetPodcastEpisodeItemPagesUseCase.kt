/*
 * Turns a flow of paged podcast episodes into paged adapter items by joining each episode with the
 * player's current episode and state, download states, premium access, login state and the
 * podcast's media tier. Both methods use combine, so nothing is emitted until every source has
 * emitted once, and every page is mapped again whenever any source emits. The two methods differ
 * in where the tier comes from and in whether cached progress replaces the episode's own.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase
import javax.inject.Inject
import androidx.paging.PagingData
import androidx.paging.map
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadState
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.ui.common.podcasts.model.PodcastEpisodeAdapterItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.combine

/**
 * Holds only injected use cases and one flow built from them; the episode paging flow is passed in
 * on each call.
 */
class GetPodcastEpisodeItemPagesUseCase @Inject constructor(
    private val playPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    private val hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val downloadStatesUseCase: GetPodcastEpisodeDownloadStatesUseCase,
    private val premiumLabelStateUseCase: GetPodcastEpisodePremiumLabelStateUseCase,
    private val minimalPodcastDetailsUseCase: GetMinimalPodcastDetailsUseCase,
) {

    /**
     * Bundles the two flags so they fit into the five-argument combine in loadPodcastEpisodeItems
     * as one input.
     */
    data class PremiumAccessAndLogin(
        val premiumAccess: Boolean,
        val login: Boolean,
    )

    /**
     * Built once per instance; emits a new pair when either flow emits, but only after both have
     * emitted.
     */
    private val premiumAccessAndLoggedIn =
        hasPodcastPremiumAccessUseCase().combine(isUserLoggedInUseCase(), ::PremiumAccessAndLogin)

    /**
     * The tier comes from the minimal details flow with nulls dropped, so no items are emitted
     * until non-null details for podcastId arrive. Labels are always resolved with
     * isEpisodeDetailsPage false, and shouldShowProgress follows the login flag.
     */
    fun loadPodcastEpisodeItems(
        podcastId: String,
        episodesPagingData: Flow<PagingData<PodcastEpisode>>,
    ): Flow<PagingData<PodcastEpisodeAdapterItem>> =
        combine(
            episodesPagingData,
            playPodcastEpisodeUseCase.observePlayingState(),
            premiumAccessAndLoggedIn,
            downloadStatesUseCase(),
            minimalPodcastDetailsUseCase.getMinimalPodcastDetails(podcastId).dataFlow().filterNotNull(),
        ) { pagingData, playbackInfo, premiumAccessAndLogin, downloadStates, minimalPodcastDetails ->
            pagingData.map { episode ->
                val premiumLabelState = premiumLabelStateUseCase.resolveLabelState(
                    minimalPodcastDetails.mediaTier,
                    episode,
                    premiumAccessAndLogin.premiumAccess,
                    false
                )

                // Episodes with no entry in the download-state map get DownloadState.None.
                val podcastEpisodeWithDownloadState = PodcastEpisodeWithDownloadState(
                    podcastEpisode = episode,
                    downloadState = downloadStates.getOrDefault(
                        episode.id,
                        DownloadState.None
                    )
                )
                // When playbackInfo is null, both player flags are false for every episode.
                val isCurrentlyInPlayer = episode.id == playbackInfo?.episodeId
                // Example: if episode "e1" is loaded but PAUSED, e1 gets isCurrentlyInPlayer true
                // and isPlaying false, and all other episodes get false for both.
                val isPlaying =
                    episode.id == playbackInfo?.episodeId && playbackInfo?.mediaPlayerState == MediaPlayerState.PLAYING
                PodcastEpisodeAdapterItem(
                    podcastEpisodeWithDownloadState = podcastEpisodeWithDownloadState,
                    isPlaying = isPlaying,
                    isCurrentlyInPlayer = isCurrentlyInPlayer,
                    premiumLabelState = premiumLabelState,
                    shouldShowProgress = premiumAccessAndLogin.login
                )
            }
        }.filterNotNull()

    /**
     * Maps [PagingData] of [PodcastEpisode] into [PodcastEpisodeAdapterItem] with extra initial download, premium access, podcast info.
     * If [cachedProgresses] is not empty, then will override progress value with cached progress in UI.
     */
    fun loadEpisodeItemsWithState(
        episodesPagingData: Flow<PagingData<PodcastEpisode>>,
        podcastDetails : Flow<PodcastDetails?>,
        cachedProgresses: Map<String, Double>
    ) : Flow<PagingData<PodcastEpisodeAdapterItem>> =
        combine(
            episodesPagingData,
            playPodcastEpisodeUseCase.observePlayingState(),
            hasPodcastPremiumAccessUseCase(),
            downloadStatesUseCase(),
            isUserLoggedInUseCase()
        ) { pagingData, playbackInfo, premiumAccess, downloadStates, loggedIn ->
            pagingData.map { episode ->
                val mediaTier = podcastDetails.firstOrNull()?.mediaTier ?: MediaTier.NOT_AVAILABLE

                // The tier is read from the first value of podcastDetails, once for each mapped
                // episode, and a null value gives MediaTier.NOT_AVAILABLE. Because podcastDetails
                // is not a combine input, a later change to it does not cause pages to be mapped
                // again.
                val premiumLabelState = premiumLabelStateUseCase.resolveLabelState(
                    mediaTier,
                    episode,
                    premiumAccess,
                    false
                )
                // Example: with cachedProgresses {"e1" to 0.4} and e1 reporting 0.1, the item
                // shows 0.4, while an episode with no entry keeps its own value.
                val percentageListened =
                    cachedProgresses.getOrDefault(episode.id, episode.percentageListened)
                // copy changes only the progress; every other field of the episode stays as
                // received.
                val podcastEpisodeWithDownloadState = PodcastEpisodeWithDownloadState(
                    podcastEpisode = episode.copy(percentageListened = percentageListened),
                    downloadState = downloadStates.getOrDefault(
                        episode.id,
                        DownloadState.None
                    )
                )
                val isCurrentlyInPlayer = episode.id == playbackInfo?.episodeId
                val isPlaying =
                    episode.id == playbackInfo?.episodeId && playbackInfo?.mediaPlayerState == MediaPlayerState.PLAYING
                // shouldShowProgress here comes straight from the login flow, not from the paired
                // premium and login flow.
                PodcastEpisodeAdapterItem(
                    podcastEpisodeWithDownloadState = podcastEpisodeWithDownloadState,
                    isPlaying = isPlaying,
                    isCurrentlyInPlayer = isCurrentlyInPlayer,
                    premiumLabelState = premiumLabelState,
                    shouldShowProgress = loggedIn
                )
            }
        }
}
