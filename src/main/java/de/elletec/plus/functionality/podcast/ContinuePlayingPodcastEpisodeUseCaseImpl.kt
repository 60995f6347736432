/*
 * Resumes a podcast episode or starts it fresh, depending on what the player is already doing.
 * prepareEpisodePlayback and playPodcastEpisode come from the injected base use case through
 * Kotlin interface delegation. If the base reports the episode is not already playing, playback
 * goes through the base play path. Otherwise the episode data is looked up and the action depends
 * on the current player state.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.ContinuePlayingPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import javax.inject.Inject

/**
 * Play a podcast episode
 *
 * @property basePlayPodcastEpisodeUseCase The base playing logic
 * @property getPodcastEpisodeDataUseCase Load podcast episode related data
 * @property togglePlayPauseMediaPlayerUseCase Toggle play/pause of the media player
 */
class ContinuePlayingPodcastEpisodeUseCaseImpl @Inject constructor(
    private val basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    private val getPodcastEpisodeDataUseCase: GetPodcastEpisodeDataUseCase,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase
) : BasePlayPodcastEpisodeUseCase by basePlayPodcastEpisodeUseCase,
    ContinuePlayingPodcastEpisodeUseCase {

    override suspend fun continuePlayingEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?> {
        // alreadyPlaying decides the branch; state is only examined when alreadyPlaying is true.
        val (alreadyPlaying, state) = prepareEpisodePlayback(podcastEpisodeId)
        return if (alreadyPlaying.not()) {
            playPodcastEpisode(podcastId, podcastEpisodeId, heroBannerImageSizePx)
        } else {
            // Can be null when the lookup returns nothing; the null is passed on in the returned
            // Pair.
            val episodeData = getPodcastEpisodeDataUseCase
                .getEpisodeDataById(podcastEpisodeId, heroBannerImageSizePx)?.media
            // Any state other than PLAYING, BUFFERING or PAUSED throws IllegalStateException
            // through error(), so callers get an exception instead of a result.
            when (state) {
                // Leaves the player untouched and reports that playback is already under way.
                MediaPlayerState.PLAYING, MediaPlayerState.BUFFERING -> {
                    Pair(
                        PodcastEpisodePlayingResult.ALREADY_PLAYING,
                        episodeData
                    )
                }
                // A single toggle call is made to move out of the paused state, and the result
                // counts as successful.
                MediaPlayerState.PAUSED -> {
                    togglePlayPauseMediaPlayerUseCase.togglePlayPause()
                    Pair(
                        PodcastEpisodePlayingResult.SUCCESSFUL,
                        episodeData
                    )
                }
                else -> error("Unhandled MediaPlayerState: $state")
            }
        }
    }
}
