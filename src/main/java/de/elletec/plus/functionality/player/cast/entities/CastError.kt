package de.elletec.plus.functionality.player.cast.entities

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerErrorPlayload
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine

/**
 * An error the receiver app sends on its error channel: the message name and the details the
 * error dialog shows.
 */
data class CastError(
    val name: String,
    val payload: MediaPlayerErrorPlayload,
)

fun CastError.toMediaPlayerError() = MediaPlayerError(
    message = payload.message,
    throwable = null,
    playerEngine = PlayerEngine.CAST,
    payload = payload,
)
