/*
 * Decides whether a play request for a podcast episode toggles the current playback or starts the
 * episode. It calls prepareEpisodePlayback to learn whether the episode is already playing, then
 * reads connectivity once. Offline requests are refused unless the download has finished. For an
 * episode that is already playing, it toggles the media player and returns the episode's media
 * data. Otherwise it hands the request to playPodcastEpisode.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class PlayPausePodcastEpisodeUseCase @Inject constructor(
    private val basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    private val getPodcastEpisodeDataUseCase: GetPodcastEpisodeDataUseCase,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
) : BasePlayPodcastEpisodeUseCase by basePlayPodcastEpisodeUseCase {

    suspend fun playEpisode(
        downloadState: DownloadState,
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?>? {

        // Preparation runs before the connectivity check, so it still happens when the method then
        // returns null for an offline request.
        val preparedState = prepareEpisodePlayback(podcastEpisodeId)
        val isAlreadyPlaying = preparedState.isAlreadyPlaying
        // first() takes only the current connectivity value and does not keep collecting updates.
        val isConnected = getConnectivityStateUseCase.observeConnectivityState().first()
        // Offline playback is only possible for fully downloaded episodes
        if (!isConnected && downloadState != DownloadState.Finished) return null

        return if (isAlreadyPlaying) {
            // The data lookup can return null, yet the result is still SUCCESSFUL because the
            // toggle does not depend on it.
            val episodeData =
                getPodcastEpisodeDataUseCase.getEpisodeDataById(
                    podcastEpisodeId,
                    heroBannerImageSizePx,
                )?.media
            togglePlayPauseMediaPlayerUseCase.togglePlayPause()
            PodcastEpisodePlayingResult.SUCCESSFUL to episodeData
        } else {
            playPodcastEpisode(podcastId, podcastEpisodeId, heroBannerImageSizePx)
        }
    }
}
