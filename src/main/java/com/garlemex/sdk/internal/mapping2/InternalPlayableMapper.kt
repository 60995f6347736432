/*
 * Converts between a track wrapper with an infinite-queue flag and a MediaSession. Going to the
 * session, typeMapper turns the track's context type into the ContentId type, requestMapper turns
 * the track into metadata, contextMapper turns the playing context into a StringPair, and the flag
 * becomes the PlaybackSource. Coming back, only the content id, the metadata id, the source info
 * and the source are read.
 */
package com.garlemex.sdk.internal.mapping2

import com.garlemex.sdk.internal.ca.model.ContentId
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.PlaybackSource
import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.playable.InternalPlayable
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.player.model.TrackDeezerPlayable
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext

internal class InternalPlayableMapper(
    private val typeMapper:(DeezerContextType) -> ContentType2,
    private val requestMapper: (TrackDeezerPlayable) ->TrackMetadata,
    private val contextMapper: Mapper<DeezerPlayingContext,StringPair>
    ): Mapper<TrackDeezerPlayableWrapper, MediaSession> {
    /**
     * Paired with toListenType, true → SMART_RADIO → true and false → MOD → false; any other
     * source on an incoming session reads back as false.
     */
    private fun isSmartRadio(listenType: PlaybackSource):Boolean{
        return listenType == PlaybackSource.SMART_RADIO
    }

    private fun toListenType(fromInfiniteQueue: Boolean):PlaybackSource{
        return if (fromInfiniteQueue) {
            PlaybackSource.SMART_RADIO
        } else {
            PlaybackSource.MOD
        }
    }


    /**
     * The ContentId type is not read back, and mediaId is null whenever the session has no
     * metadata.
     */
    fun toPublicPlayable(internalPlayable: MediaSession):TrackDeezerPlayableWrapper{
       return TrackDeezerPlayableWrapper(TrackDeezerPlayable(
            id = internalPlayable.contentId.id,
            mediaId = internalPlayable.metadata?.id,
            playingContext = contextMapper.toPublicEntity(internalPlayable.sourceInfo)
        ), isSmartRadio(internalPlayable.source))
    }

    override fun toBusinessEntity(publicEntity: TrackDeezerPlayableWrapper): MediaSession {
        val track=publicEntity.track
        return InternalPlayable(
            identifier = ContentId(
                type = typeMapper(track.playingContext.contextType),
                id = track.id
            ),
            mediaRequest = requestMapper(track),
            streamContext = contextMapper.toBusinessEntity(track.playingContext),
            listenType = toListenType(publicEntity.isFromInfiniteQueue)
        )
    }

    override fun toPublicEntity(businessEntity: MediaSession): TrackDeezerPlayableWrapper {
        return toPublicPlayable(businessEntity)
    }

}
