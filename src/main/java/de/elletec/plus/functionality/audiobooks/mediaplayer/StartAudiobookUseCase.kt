/*
 * Starts an audiobook through the shared playable starter, with playback shown and marked offline
 * when it is downloaded, then keeps the stored playback speed applied to the player.
 */
package de.elletec.plus.functionality.audiobooks.mediaplayer

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class StartAudiobookUseCase @Inject constructor(
    private val startPlayableUseCase: StartPlayableUseCase,
    private val collectPlaybackSpeedUseCase: CollectPlaybackSpeedUseCase,
) {

    suspend fun start(
        playable: MediaPlayerPlayable,
        initialIndex: Int,
        startAtTime: Duration?,
        isDownloaded: Boolean,
    ) {
        startPlayableUseCase.startPlayable(
            mediaPlayerPlayable = playable,
            headless = false,
            initialIndex = initialIndex,
            isOffline = isDownloaded,
            startAtTime = startAtTime,
        )
        loadAndSetPlaybackSpeed()
    }

    private suspend fun loadAndSetPlaybackSpeed() {
        // coroutineScope waits for its launched child, so this call, and start with it, returns
        // only when the speed collection ends or the caller is cancelled.
        coroutineScope {
            launch { collectPlaybackSpeedUseCase.invoke() }
        }
    }
}
