/*
 * Converts a stream type to the player Purpose used for audio playback.
 */
package de.elletec.plus.functionality.player.cbcaudio.mapper

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.player.Purpose

fun CbcStreamType.toPurpose(): Purpose {
    return when (this) {
        CbcStreamType.PODCAST -> Purpose.PODCAST
        CbcStreamType.RADIO -> Purpose.RADIO
        CbcStreamType.AUDIOBOOK -> Purpose.AUDIOBOOKS
        // Video types have no audio purpose, so error() throws IllegalStateException. Because the
        // when has no else branch, a new enum value fails compilation here.
        CbcStreamType.VOD,
        CbcStreamType.VOD_SERIES,
        CbcStreamType.VOD_SHOWS,
        CbcStreamType.LIVE_STREAM,
        CbcStreamType.LIVE_EVENT,
        CbcStreamType.FAST_CHANNEL -> error("Video stream type not supported.")
    }
}
