/*
 * Watches the media player's state for as long as this singleton lives and, when a podcast on the
 * CBC audio engine ends, starts the following episode. Construction launches one coroutine that
 * collects the state flow. For each state it reads one snapshot of the current metadata and
 * engine. Only a podcast that ends on that engine, with both a parent id and a next-track id,
 * reaches startNextEpisode, which resolves a playable, queues it and skips to it.
 */
package de.elletec.plus.functionality.podcast.playback

import de.elletec.plus.entities.imagesize.IMAGE_SIZE_DEFAULT
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.SyncAddToQueueUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetNextPodcastEpisodePlayableUseCase

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@Singleton
public class PodcastAutoPlayMonitor @Inject constructor(
    private val getNextPodcastEpisodePlayableUseCase: GetNextPodcastEpisodePlayableUseCase,
    private val getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val getCurrentlyUsedMediaPlayerEngineUseCase: GetCurrentlyUsedMediaPlayerEngineUseCase,
    private val getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    private val addToQueueUseCase: SyncAddToQueueUseCase,
    private val nextTrackMediaPlayerUseCase: NextTrackMediaPlayerUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The scope is owned by this instance and built from the injected dispatcher, so the
     * collection and all use-case calls run there.
     */
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher)

    init {
        observeAutoPlayEventTrigger()
    }

    // When a CBC audio podcast track has ended, the next episode is queued and started.
    private fun observeAutoPlayEventTrigger() {
        scope.launch {
            // collectLatest cancels the block still running for an older state when a newer one
            // arrives, so a pending lookup or queue step for an earlier ENDED is dropped if the
            // player moves on.
            getMediaPlayerStateUseCase.getMediaPlayerState().collectLatest { mediaPlayerState ->
                val metaData =
                    getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().first()
                // This is false for any metadata that is not CbcPlayer, and also when isPodcast is
                // null.
                val isPodcast =
                    (metaData as? MediaPlayerMetaData.CbcPlayer)?.isPodcast == true
                val isEnded = mediaPlayerState == MediaPlayerState.ENDED
                val isCbcAudio = getCurrentlyUsedMediaPlayerEngineUseCase.getCurrentlyUsedMediaPlayerEngine()
                    .first() == PlayerEngine.CBC_AUDIO

                if (isEnded && isCbcAudio && isPodcast) {
                    // The cast cannot fail here, because isPodcast is true only when metaData is
                    // CbcPlayer.
                    val track = (metaData as MediaPlayerMetaData.CbcPlayer).cbcTrack
                    val (parentId, id) = track.parentId to track.nextTrackId

                    // If either id is missing, nothing is queued or played.
                    if (parentId != null && id != null) {
                        startNextEpisode(parentId, id)
                    }
                }
            }
        }
    }

    private suspend fun startNextEpisode(
        parentId: String,
        nextTrackId: String
    ) {
        getNextPodcastEpisodePlayableUseCase.getNextPlayableEpisode(
            parentId,
            nextTrackId,
            IMAGE_SIZE_DEFAULT
        )?.let { cbcPlayable ->
            addToQueueUseCase.addToQueue(cbcPlayable, true)
            // This runs only after the episode has been added to the queue, so the skip lands on
            // it. A null playable skips both steps.
            nextTrackMediaPlayerUseCase.playNextTrack()
        }
    }
}
