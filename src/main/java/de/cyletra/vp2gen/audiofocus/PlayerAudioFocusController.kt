package de.cyletra.vp2gen.audiofocus

import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * audio focus controller for use on devices running Android O or later.
 * converts DuckVolume events to PausePlayback events when pauseWhenDucking is set.
 */
@RequiresApi(Build.VERSION_CODES.O)
class PlayerAudioFocusController(
    coroutineScope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerAudioFocusControllerBase(coroutineScope, ioDispatcher), PlayerAudioFocusProvider {

    /**
     * pauseWhenDucking is read for each event, so changing it only affects events that arrive
     * later.
     */
    override val onAudioFocusChange: Flow<PlayerAudioFocusChange> = audioFocusChangeEvents.map { change ->
        when {
            // Every other change, and DuckVolume when the flag is false, passes through unchanged.
            change is PlayerAudioFocusChange.DuckVolume && pauseWhenDucking -> PlayerAudioFocusChange.PausePlayback
            else -> change
        }
    }
}
