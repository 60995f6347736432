package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

import kotlinx.coroutines.flow.first

/**
 * Propagate a repeat-mode change to [MediaPlayerImpl.deezerPlayer] when the
 * DEEZER engine is the current engine.
 */
internal suspend fun syncRepeatMode(impl: MediaPlayerImpl, mode: RepeatMode) {
    // Only the engine current at this moment is checked; under any other engine this call does
    // nothing with the mode.
    if (impl.engineState.first() == MediaPlayerEngine.DEEZER) {
        impl.deezerPlayer.setRepeatMode(mode)
    }
}
