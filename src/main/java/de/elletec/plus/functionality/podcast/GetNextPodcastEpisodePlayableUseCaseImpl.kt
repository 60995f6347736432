/*
 * Builds a single-track audio playable for a given podcast episode. getNextPlayableEpisode loads
 * the episode's permission result and podcast details, and returns null unless both are present
 * and access is granted. It then merges stored listening progress into the episode through
 * getEpisodeWithProgress and converts the episode to one track. The progress lookup runs only
 * after the access check passes.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetNextPodcastEpisodePlayableUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.toCbcTrack
import javax.inject.Inject

internal class GetNextPodcastEpisodePlayableUseCaseImpl @Inject constructor(
    private val getMediaProgressUseCase: GetMediaProgressUseCase,
    private val getPodcastEpisodeDataUseCase: GetPodcastEpisodeDataUseCase
) : GetNextPodcastEpisodePlayableUseCase {

    /**
     * Progress is optional. When no progress result is available, the episode is returned
     * unchanged, keeping its own percentage and completion values.
     */
    private suspend fun getEpisodeWithProgress(podcastEpisode: PodcastEpisode): PodcastEpisode {
        val episodeProgress = getMediaProgressUseCase
            .observeProgress(podcastEpisode.id)
            .resultDataOrNull()

        return if (episodeProgress != null) {
            // progressRelative is scaled by 100 into a percentage, so 0.25 becomes 25.0. The
            // completed flag is copied as is.
            podcastEpisode.copy(
                percentageListened = episodeProgress.progressRelative * 100,
                isCompleted = episodeProgress.completed
            )
        } else {
            podcastEpisode
        }
    }

    override suspend fun getNextPlayableEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx
    ): MediaPlayerPlayable.CbcAudio? {
        val data = getPodcastEpisodeDataUseCase.getPodcastEpisodeData(
            podcastId = podcastId,
            podcastEpisodeId = podcastEpisodeId,
            heroBannerImageSizePx = heroBannerImageSizePx
        )

        val mediaWithResolvedPermission = data.first
        val episodeDetails = data.second
        // Three cases end with null: no permission result, access denied, or no episode details.
        if (mediaWithResolvedPermission == null || !mediaWithResolvedPermission.hasAccess || episodeDetails == null) {
            return null
        }

        // The media is cast to PodcastEpisode, so a different media type here throws
        // ClassCastException instead of returning null.
        val episode = getEpisodeWithProgress(
            mediaWithResolvedPermission.media as PodcastEpisode
        )
        // The playlist holds exactly one track, labelled with the publisher, title and id taken
        // from the episode details.
        return MediaPlayerPlayable.CbcAudio(
            playlist = listOf(
                episode.toCbcTrack(
                    publisher = episodeDetails.publisher,
                    podcastTitle = episodeDetails.title,
                    podcastId = episodeDetails.id
                )
            )
        )
    }
}
