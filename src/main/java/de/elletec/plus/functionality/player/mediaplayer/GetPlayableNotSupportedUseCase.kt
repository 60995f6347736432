/*
 * Returns MediaPlayer.getPlayerEvents directly. That flow is typed CastPlayableInfo, and every
 * event it emits reaches collectors, with no filtering here.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPlayableNotSupportedUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
) {
    fun getPlayableNotSupported(): Flow<CastPlayableInfo> {
        return mediaPlayer.getPlayerEvents()
    }
}
