/*
 * Exposes which player engine is in use by returning MediaPlayer.getCurrentPlayable directly; that
 * flow already emits PlayerEngine values, so nothing is mapped.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetCurrentlyUsedMediaPlayerEngineUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer
) {
    fun getCurrentlyUsedMediaPlayerEngine(): Flow<PlayerEngine> = mediaPlayer.getCurrentPlayable()
}
