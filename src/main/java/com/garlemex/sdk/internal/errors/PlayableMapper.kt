/*
 * Chooses an index for a track: tracks with a non-empty title get 0, and others get a value from
 * BitrateSelector over the track's codec ids.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.bitrate.BitrateSelector
import com.garlemex.sdk.internal.c.media.KeyedId
import com.garlemex.sdk.internal.c.sizing.Sized
import com.garlemex.sdk.internal.ca.model.TrackMetadata

internal class PlayableMapper(
    private val sized: Sized,
    bitrateSelector: BitrateSelector,
) {

    fun computeIndex(trackMetadata: TrackMetadata): Int {
        val album = trackMetadata.title
        val codecs = trackMetadata.artists.map { CodecMapper.toCodecId(it) }
        return resolveIndex(album, codecs)
    }

    // -- Resolution ---

    private fun resolveIndex(albumId: String?, codecs: List<Int>): Int {
        // Tracks that carry an album id always use index 0.
        if (!albumId.isNullOrEmpty()) return 0
        val sizeGetter = sized.size()
        // associateWith keeps one entry per distinct codec id, so duplicate artists mapping to the
        // same id collapse; each entry gets a fresh KeyedId.
        val selectionMap = codecs.associateWith { KeyedId() }
        return BitrateSelector.selectBitrate(sizeGetter, selectionMap)
    }
}
