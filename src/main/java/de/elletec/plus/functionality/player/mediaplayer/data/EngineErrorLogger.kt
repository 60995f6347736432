/*
 * Logs an engine error through the implementation's logger, tagged with the currently active
 * engine.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

/**
 * Log a [MediaPlayerError] from the active engine.
 */
internal fun logEngineError(impl: MediaPlayerImpl, error: MediaPlayerError) {
    // A null message is logged as an empty string.
    impl.logger.e(
        "MediaPlayer error from engine ${impl.engineState.value}",
        error.message ?: "",
        error.throwable
    )
}
