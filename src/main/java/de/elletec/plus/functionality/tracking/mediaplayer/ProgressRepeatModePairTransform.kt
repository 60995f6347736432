/*
 * Combines a progress percentage and the repeat mode into a Pair, with the percentage first and
 * the mode second.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode

internal class ProgressRepeatModePairTransform {
    suspend operator fun invoke(progress: PlayerProgress, repeatMode: RepeatMode) =
        progress.progressPercent to repeatMode
}
