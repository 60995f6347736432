/*
 * Maps the playlist and track entities into VideoConfig objects for the player library, and finds
 * the track that belongs to a given config. Each track becomes one config, and the playlist's
 * advertisement-before-audio flag is passed to the mapping of every track.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.ChapterData
import de.cyletra.vp2gen.model.meta.VideoConfig
import de.cyletra.vp2gen.model.source.StreamType
import de.cyletra.vp2gen.model.source.Timestamps
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbccommon.mapper.toAdvertising
import de.elletec.plus.functionality.player.cbccommon.mapper.toManifestsFromTrack
import de.elletec.plus.functionality.player.cbccommon.mapper.toMeta
import de.elletec.plus.functionality.player.cbccommon.mapper.toStreamType

fun CbcPlaylist.findTrack(videoConfig: VideoConfig): CbcTrack {
    // Matches by meta id. If no track matches, it falls back to the track at initialIndex, which
    // throws if that index is out of range.
    return playlist.find { it.id == videoConfig.meta.id } ?: playlist[initialIndex]
}

/**
 * Durations are truncated to whole milliseconds, so a start of 1.5 s becomes 1500.
 */
private fun CbcTrack.Clipping.toChapterData() = ChapterData(startPositionMs = start.inWholeMilliseconds, endPositionMs = end.inWholeMilliseconds)

fun CbcTrack.toVideoConfig(hasAdvertisementBeforeAudio: Boolean = false): VideoConfig = VideoConfig(
    meta = toMeta(),
    advertising = toAdvertising(),
    manifests = toManifestsFromTrack(),
    timestamps = Timestamps(
        startAtTime = this.startAtTime.toLong(),
        chapterData = this.clipping?.toChapterData(),
    ),
    type = when (hasAdvertisementBeforeAudio) {
        true -> StreamType.AD_ONLY
        else -> cbcStreamType.toStreamType()
    },
    moduleConfigStoreBuilder = {},
)

fun CbcPlaylist.toVideoConfigs(): List<VideoConfig> = playlist.map { it.toVideoConfig(this.hasAdvertisementBeforeAudio) }
