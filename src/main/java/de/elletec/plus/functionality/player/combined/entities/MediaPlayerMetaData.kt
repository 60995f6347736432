/*
 * Wraps now-playing metadata for either player. The Deezer variant keeps the queue index, the raw
 * track and an optional fetched Track, while the CBC variant wraps one CbcTrack.
 */
package de.elletec.plus.functionality.player.combined.entities

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack

/**
 * Sealed class representing the metadata of the different media players
 * (e.g. Deezer vs CBC).
 */
sealed class MediaPlayerMetaData {
    data class Deezer(
        val currentIndex: Int,
        val track: RawTrack,
        val fetchedTrack: Track?
    ) : MediaPlayerMetaData()

    data class CbcPlayer(val cbcTrack: CbcTrack) : MediaPlayerMetaData() {
        /**
         * Both flags read cbcStreamType on each access, so at most one of them is true at a time.
         */
        val isPodcast: Boolean
            get() = cbcTrack.cbcStreamType == CbcStreamType.PODCAST

        val isRadio: Boolean
            get() = cbcTrack.cbcStreamType == CbcStreamType.RADIO
    }
}
