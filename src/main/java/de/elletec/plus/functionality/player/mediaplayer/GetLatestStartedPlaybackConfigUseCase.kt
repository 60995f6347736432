/*
 * Keeps an injected MediaPlayer as a private property but declares no members that use it.
 */
package de.elletec.plus.functionality.player.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import javax.inject.Inject

class GetLatestStartedPlaybackConfigUseCase @Inject constructor(
    private val mediaPlayer: MediaPlayer,
)
