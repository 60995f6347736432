package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.playback.channel.Endpoint
import com.garlemex.sdk.internal.playback.content.ContentSource
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice.LinkedDevice100
import com.garlemex.sdk.internal.playback.media.Media.Media100
import com.garlemex.sdk.internal.playback.player.Player.Player100
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.sdk.internal.playlog2.PlayLog.ListenType
import com.garlemex.sdk.internal.playlog2.PlayLog.PlayLog100
import com.garlemex.sdk.internal.playlog2.StreamContext.StreamContext100
import com.garlemex.sdk.internal.player.state.PlayerState
import com.garlemex.sdk.internal.playback.track.Track

/**
 * Builds the play log from a track.
 *
 * @param typeMapper Stream context mapper.
 * @param mediaMapper Media mapper.
 * @param directionMapper Listen type mapper.
 * @param itemMapper Mapper applied to each tag.
 * @param containerMapper Player state mapper.
 */
internal class QueueItemMapper(
    private val typeMapper: (StringPair) -> StreamContext100,
    private val mediaMapper: (ContentSource) -> Media100,
    private val directionMapper: (PlaybackSource) -> ListenType,
    private val itemMapper: (Endpoint) -> LinkedDevice100,
    private val containerMapper: (PlayerState) -> Player100
) : (Track) -> PlayLog {

    /**
     * Each delegate runs once per call, except itemMapper, which runs once per tag in list order.
     * An empty tag list gives empty tags. Format feeds the stream context, owner feeds the media,
     * quality feeds the listen type, and stats feed the player. Title, artist, album and the
     * scalar fields are copied unchanged.
     */
    override fun invoke(track: Track): PlayLog =
        PlayLog100(
            durationMs = track.durationMs,
            streamContext = typeMapper(track.format),
            media = mediaMapper(track.owner),
            explicit = track.isExplicit,
            available = track.isAvailable,
            rank = track.rank,
            listenType = directionMapper(track.quality),
            tags = track.tags.map { itemMapper(it) },
            stats = containerMapper(track.stats),
            title = track.title,
            artist = track.artist,
            album = track.album)
}
