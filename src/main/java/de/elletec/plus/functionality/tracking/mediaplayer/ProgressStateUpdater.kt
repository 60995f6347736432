package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress

/**
 * Updates the progress state with a new [progress] of current playing media.
 */
internal fun TrackMediaPlayerHandler.updateProgressState(progress: PlayerProgress) {
    // post current progress
    progressState.value = progress
}
