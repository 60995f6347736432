/*
 * Converts CBC and Deezer player errors into the shared MediaPlayerError, keeping the message and
 * throwable and attaching a string resource id for the error dialog title, chosen by the kind of
 * content.
 */
package de.elletec.plus.functionality.player.mediaplayer.data.mapper

import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.isStreamable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.mediaplayer.data.R
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerErrorPlayload

/**
 * All streamable types get the video title, and this check comes before the per-type cases; among
 * the rest, podcast, audiobook and radio get their own titles and any other type gets the generic
 * one.
 */
private fun CbcStreamType.getDialogTitle() =
    if (isStreamable()) {
        R.string.player_error_dialog_title_video
    } else {
        when (this) {
            CbcStreamType.PODCAST -> R.string.player_error_dialog_title_podcast
            CbcStreamType.AUDIOBOOK -> R.string.player_error_dialog_title_audiobook
            CbcStreamType.RADIO -> R.string.player_error_dialog_title_radio
            else -> R.string.player_error_dialog_title
        }
    }

/**
 * Convert a [CbcPlayerError] into a [MediaPlayerError]
 */
fun CbcPlayerError.toCbcMediaPlayerError(cbcStreamType: CbcStreamType? = null) = MediaPlayerError(
    message = message,
    throwable = throwable,
    payload = MediaPlayerErrorPlayload(
        messageId = cbcStreamType?.getDialogTitle() ?: R.string.player_error_dialog_title
    )
)

/**
 * Deezer errors always use the music title, whatever the error.
 */
fun DeezerPlayerError.toDeezerMediaPlayerError() = MediaPlayerError(
    message = message,
    throwable = throwable,
    payload = MediaPlayerErrorPlayload(messageId = R.string.player_error_dialog_title_music)
)
