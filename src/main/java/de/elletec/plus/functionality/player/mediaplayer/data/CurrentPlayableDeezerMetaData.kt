/*
 * Combines the index, the given RawTrack and the current Track into MediaPlayerMetaData.Deezer,
 * and returns null whenever track is null, whatever rawTrack holds.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData

internal fun deezerMetaData(track: RawTrack?, index: Int, rawTrack: Track): MediaPlayerMetaData.Deezer? =
    track?.let { MediaPlayerMetaData.Deezer(index, it, rawTrack) }
