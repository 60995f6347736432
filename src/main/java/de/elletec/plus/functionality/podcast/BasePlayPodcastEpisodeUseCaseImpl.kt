/*
 * Starts podcast episodes on the shared media player and reports which podcast episode, if any,
 * the player currently holds. playPodcastEpisode loads the episode and its access flag, overlays
 * the stored listening progress, and only when access is granted hands a single-track audio
 * playable to the player. After each start, a collector in the class's own scope keeps the stored
 * playback speed applied. A combined flow of player metadata and player state yields episode info
 * only for podcast content that is playing, buffering or paused, and prepareEpisodePlayback reads
 * one snapshot of it.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.SetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeProgressUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingState
import de.elletec.plus.functionality.podcast.entities.CurrentlyPlayingPodcastEpisodeInfo
import de.elletec.plus.functionality.podcast.entities.MinimalPodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.toCbcTrack
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import javax.inject.Inject

/**
 * The media player state and metadata use cases are only used to build the combined flow at
 * construction, so they are not kept as fields.
 */
public class BasePlayPodcastEpisodeUseCaseImpl @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val startPlayableUseCase: StartPlayableUseCase,
    private val getPodcastEpisodeDataUseCase: GetPodcastEpisodeDataUseCase,
    private val getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCase,
    private val setPlaybackSpeedUseCase: SetPlaybackSpeedUseCase,
    private val getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
) : BasePlayPodcastEpisodeUseCase {

    /**
     * With a SupervisorJob, a failure in one launched collector does not cancel the scope, so
     * later calls to loadAndSetPlaybackSpeed can still launch on the injected dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * This is a cold flow, so each collector subscribes to both sources anew. combine emits only
     * after both sources have produced a value, then again on every change of either one.
     */
    private val currentlyPlayingPodcastEpisodeInfo =
        combine(
            getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo(),
            getMediaPlayerStateUseCase.getMediaPlayerState()
        ) { playableContent, mediaPlayerState ->
            if (playableContent is MediaPlayerMetaData.CbcPlayer && playableContent.isPodcast) {
                // For example, a podcast track reported as PLAYING maps to info carrying its
                // parent and track ids. Any other player state maps to null, just as non-podcast
                // content does.
                when (mediaPlayerState) {
                    MediaPlayerState.PLAYING,
                    MediaPlayerState.BUFFERING,
                    MediaPlayerState.PAUSED -> CurrentlyPlayingPodcastEpisodeInfo(
                        parentId = playableContent.cbcTrack.parentId,
                        episodeId = playableContent.cbcTrack.id,
                        mediaPlayerState = mediaPlayerState,
                    )

                    else -> null
                }
            } else {
                null
            }
        }

    /**
     * Each call replaces the previous collector with one that re-applies the stored speed every
     * time it changes; collectLatest drops an unfinished apply when a newer speed arrives.
     */
    private var playbackSpeedJob: Job? = null

    private fun loadAndSetPlaybackSpeed() {
        // Cancelling first keeps at most one speed collector alive. Without it, every started
        // episode would add another collector to the scope.
        playbackSpeedJob?.cancel()
        playbackSpeedJob = scope.launch {
            getPlaybackSpeedUseCase.getPlaybackSpeedFlow().collectLatest {
                setPlaybackSpeedUseCase.setPlaybackSpeed(it, false)
            }
        }
    }

    private suspend fun startPodcastEpisode(
        podcastEpisode: PodcastEpisode,
        minimalPodcastDetails: MinimalPodcastDetails,
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?> {
        // firstOrNull takes only the current value. If the flow completes without emitting, the
        // result is null, which the call below treats as offline.
        val isInternetAvailable =
            getConnectivityStateUseCase
                .observeConnectivityState()
                .distinctUntilChanged()
                .firstOrNull()
        val playable =
            MediaPlayerPlayable.CbcAudio(
                listOf(
                    podcastEpisode.toCbcTrack(
                        publisher = minimalPodcastDetails.publisher,
                        podcastTitle = minimalPodcastDetails.title,
                        podcastId = minimalPodcastDetails.id,
                    )
                ),
            )

        // The track is rebuilt with only the podcast id to read its start time, taken as seconds.
        // For example, 90 becomes a start position of 1 minute 30 seconds.
        val startPosition = podcastEpisode.toCbcTrack(
            podcastId = minimalPodcastDetails.id
        ).startAtTime.toDuration(DurationUnit.SECONDS)

        startPlayableUseCase.startPlayable(
            mediaPlayerPlayable = playable,
            headless = false,
            startPlayback = true,
            // Unknown connectivity is treated as offline
            isOffline = isInternetAvailable?.not() ?: true,
            startAtTime = startPosition
        )

        // Launched after startPlayable returns, so the stored speed is applied to the newly
        // started media.
        loadAndSetPlaybackSpeed()

        // The result is SUCCESSFUL whenever startPlayable returns. An exception thrown there
        // propagates to the caller instead.
        return PodcastEpisodePlayingResult.SUCCESSFUL to podcastEpisode
    }

    override suspend fun playPodcastEpisode(
        podcastId: String,
        podcastEpisodeId: String,
        heroBannerImageSizePx: ImageSizePx,
    ): Pair<PodcastEpisodePlayingResult, PodcastEpisode?> {
        val (podcastEpisodeWithAccess, minimalPodcastDetails) =
            getPodcastEpisodeDataUseCase.getPodcastEpisodeData(
                podcastId = podcastId,
                podcastEpisodeId = podcastEpisodeId,
                heroBannerImageSizePx = heroBannerImageSizePx,
            )

        if (podcastEpisodeWithAccess == null || minimalPodcastDetails == null) {
            // A missing episode or missing podcast details both end here, with no episode
            // returned.
            return PodcastEpisodePlayingResult.ERROR_LOADING to null
        }

        val podcastEpisode =
            podcastEpisodeWithAccess.media.run {
                // Inside run, the right-hand percentageListened is the media's own value, passed
                // as the fallback. The local shadows it, and first() takes the current stored
                // progress. For example, a stored 100 becomes 0.0, while 42.5 stays 42.5.
                val percentageListened =
                    getPodcastEpisodeProgressUseCase(
                            episodeId = podcastEpisodeId,
                            fallbackProgressInPercent = percentageListened,
                        )
                        .first()
                        .toDouble()
                        .let {
                            // A fully listened episode starts again from the beginning
                            if (it >= 100.0) {
                                0.0
                            } else {
                                it
                            }
                        }

                // copy yields a new instance carrying the adjusted progress. The run result is
                // then cast to PodcastEpisode for the return type.
                copy(percentageListened = percentageListened)
            } as PodcastEpisode

        return if (podcastEpisodeWithAccess.hasAccess) {
            startPodcastEpisode(
                podcastEpisode = podcastEpisode,
                minimalPodcastDetails = minimalPodcastDetails,
            )
        } else {
            // Without access, the progress-adjusted episode is still returned but nothing is
            // started.
            PodcastEpisodePlayingResult.NO_ACCESS to podcastEpisode
        }
    }

    override fun observePlayingState(): Flow<CurrentlyPlayingPodcastEpisodeInfo?> =
        currentlyPlayingPodcastEpisodeInfo

    override suspend fun prepareEpisodePlayback(podcastEpisodeId: String): PodcastEpisodePlayingState {
        // first() suspends until the combined flow's first emission, meaning both player sources
        // have emitted.
        val currentPlayingPodcastEpisodeInfo = observePlayingState().first()
        val podcastEpisodeIdFromPlayer = currentPlayingPodcastEpisodeInfo?.episodeId
        val currentMediaPlayerState = currentPlayingPodcastEpisodeInfo?.mediaPlayerState
        // With no podcast info, the episode id from the player is null, so isAlreadyPlaying is
        // false and mediaPlayerState is null.
        return PodcastEpisodePlayingState(
            isAlreadyPlaying = podcastEpisodeIdFromPlayer == podcastEpisodeId,
            mediaPlayerState = currentMediaPlayerState,
        )
    }
}
