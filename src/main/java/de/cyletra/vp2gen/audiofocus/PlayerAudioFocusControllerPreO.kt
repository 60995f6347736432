package de.cyletra.vp2gen.audiofocus

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest

/**
 * audio focus controller for use on devices running Android versions earlier than O.
 * converts RestartPlayback events to a RestartPlayback event followed by an
 * UnDuckVolume event when pauseWhenDucking is not set
 */
class PlayerAudioFocusControllerPreO(
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerAudioFocusControllerBase(coroutineScope, ioDispatcher), PlayerAudioFocusProvider {

    /**
     * flatMapLatest cancels the previous change's flow when a new change arrives, so a following
     * change can drop a pending UnDuckVolume.
     */
    override val onAudioFocusChange: Flow<PlayerAudioFocusChange> = audioFocusChangeEvents.flatMapLatest { change ->
        flow {
            when {
                // This is the same duck-to-pause mapping as on O. pauseWhenDucking is read for
                // each event.
                change is PlayerAudioFocusChange.DuckVolume && pauseWhenDucking -> emit(PlayerAudioFocusChange.PausePlayback)
                change is PlayerAudioFocusChange.RestartPlayback && !pauseWhenDucking -> {
                    // pre-O only: without pausing on ducking the volume was lowered,
                    // so when focus is restored, we emit an extra "unduck" to restore volume
                    emit(change)
                    emit(PlayerAudioFocusChange.UnDuckVolume)
                }
                else -> emit(change)
            }
        }
    }
}
