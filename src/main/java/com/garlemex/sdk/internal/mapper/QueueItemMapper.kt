/*
 * Assembles a play log record from a track by handing each nested part to an injected mapper. The
 * format goes to the stream context mapper, the owner to the media mapper, the quality to the
 * listen type mapper, each tag to the linked device mapper and the stats to the player state
 * mapper. The remaining scalar fields are copied across, with rank widened to Long. The mappers
 * share no state and run in argument order on each call.
 */
package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.playback.channel.Endpoint
import com.garlemex.sdk.internal.core.content.ContentSource2 as ContentSource
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice.LinkedDevice100
import com.garlemex.sdk.internal.media2.Media2.Media100
import com.garlemex.sdk.internal.analytics.player.PlayerState2.Player100
import com.garlemex.sdk.internal.playlog2.PlayLog
import com.garlemex.sdk.internal.playlog2.PlayLog.ListenType
import com.garlemex.sdk.internal.playlog2.PlayLog.PlayLog100
import com.garlemex.sdk.internal.playlog2.StreamContext.StreamContext100
import com.garlemex.sdk.internal.core.state.PlayerState2 as PlayerState
import com.garlemex.sdk.internal.playback.media.Track2 as Track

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
     * Every tag must be an Endpoint, or the cast throws ClassCastException and no log is built;
     * tag order is kept, and an empty tag list gives no linked devices.
     */
    override fun invoke(track: Track): PlayLog =
        PlayLog100(
            createdAtInSeconds = track.durationMs,
            streamContext = typeMapper(track.format),
            media = mediaMapper(track.owner),
            isRestricted = track.explicit,
            isSynchronized = track.available,
            listeningDurationInSeconds = track.rank.toLong(),
            listenType = directionMapper(track.quality),
            linkedDevices = track.tags.map { itemMapper(it as Endpoint) },
            player = containerMapper(track.stats),
            linkedIncident = track.title,
            streamId = track.artist,
            streamSessionId = track.album)
}
