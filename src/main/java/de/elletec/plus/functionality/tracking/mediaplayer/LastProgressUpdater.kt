/*
 * Stores each progress percentage on the handler and emits a media-started trigger when repeat-one
 * playback wraps back to the beginning.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

internal class LastProgressUpdater(private val handler: TrackMediaPlayerHandler) {
    suspend operator fun invoke(pair: Pair<Double, RepeatMode>) {
        // Under ONE, a value of 100.0 followed by 0.0 counts as a restart.
        if (pair.second == RepeatMode.ONE && pair.first == 0.0 && handler.lastProgress == 100.0) {
            handler.mediaStartedTrigger.emit(Unit)
        }

        // Updated after the check, so the comparison above sees the previous value.
        handler.lastProgress = pair.first
    }
}
