/*
 * Starts three concurrent coroutines in the receiving scope, all feeding one progress service. The
 * first forwards each changed list of progress areas. The second sends the current position at
 * once whenever a watched flag emits false. The third sends playback state over and over with a
 * fixed pause. None of them is tied to another, so each ends on its own, through cancellation or
 * when its source completes.
 */
package de.elletec.plus.functionality.player.mediaprogress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchProgressMonitors(
    progressAreasFlow: Flow<List<de.elletec.plus.functionality.player.internal.ContentPortionModel>>,
    mediaPlayerProgressServiceImpl: MediaPlayerProgressServiceImpl,
    playerPlaybackStateFlow: Flow<PlaybackState>,
    contentCutMarkReachedFlow: Flow<Boolean>,
    playerProgressReachedTheEndFlow: Flow<Boolean>,
    contentEndReachedFlow: Flow<Boolean>,
    enabled: Boolean
) {
    launch {
        // distinctUntilChanged skips a list equal to the previous one, so the service is not
        // updated twice with the same areas.
        progressAreasFlow
            .distinctUntilChanged()
            .collect { progressAreas ->
                mediaPlayerProgressServiceImpl.updateProgressAreas(progressAreas)
            }
    }

    // When enabled is false, every contentEndReached value is dropped, so only the other two flags
    // can trigger. Only false values pass. For each one, flatMapLatest takes the next single
    // playback state and sends its position. A newer false cancels a lookup that is still waiting.
    launch {
        merge(
            contentCutMarkReachedFlow,
            playerProgressReachedTheEndFlow,
            contentEndReachedFlow.filter { enabled }
        )
            .filterNot { it }
            .flatMapLatest { playerPlaybackStateFlow.take(1) }
            .collect { playbackState ->
                mediaPlayerProgressServiceImpl.sendPlayerPlaybackStateNow(playbackState.position)
            }
    }

    launch {
        // The loop ends only when the scope is cancelled.
        while (isActive) {
            // The flow is collected to completion before the delay, so the three seconds count
            // from the end of each send, not from its start.
            mediaPlayerProgressServiceImpl.sendPlayerPlaybackState().collect()
            delay(pollInterval.inWholeMilliseconds)
        }
    }

}
