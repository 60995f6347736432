/*
 * Converts a whole play log between its serialized JsonablePlayLog form and the Track2 model in
 * both directions. Scalar fields are passed positionally, while the four nested parts (stream
 * context, linked devices, media and player) go to the injected sub-mappers. Each sub-mapper is
 * called in the same direction as the outer call. No state is kept, so every call builds new
 * objects.
 */
package com.garlemex.sdk.internal.entity

import com.garlemex.sdk.internal.playback.channel.Endpoint
import com.garlemex.sdk.internal.playlog.JsonableLinkedDevice
import com.garlemex.sdk.internal.playlog.JsonableMedia
import com.garlemex.sdk.internal.playlog.JsonablePlayLog
import com.garlemex.sdk.internal.playlog.JsonablePlayer
import com.garlemex.sdk.internal.playlog.JsonableStreamContext
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.core.state.PlayerState2
import com.garlemex.sdk.internal.core.content.ContentSource2
import com.garlemex.sdk.internal.playback.media.Track2
import com.garlemex.sdk.internal.ca.model.StringPair

/**
 * The four mappers have no defaults, so the caller must supply them. Their type parameters match
 * the profile, linked-device, media and player mappers in this package.
 */
internal class TrackEntityMapper(
    private val profileMapper: Mapper<JsonableStreamContext, StringPair>,
    private val itemMapper: Mapper<JsonableLinkedDevice, Endpoint>,
    private val detailMapper: Mapper<JsonableMedia, ContentSource2>,
    private val extraMapper: Mapper<JsonablePlayer, PlayerState2>
) : Mapper<JsonablePlayLog, Track2> {

    /**
     * Linked devices are mapped one element at a time with map, so order is kept and an empty list
     * gives an empty list.
     */
    override fun toBusinessEntity(entity: JsonablePlayLog) =
        Track2(
            entity.userId,
            entity.createdAt,
            entity.isRestricted,
            entity.isSynchronized,
            entity.listeningDuration,
            entity.linkedIncident,
            entity.streamId,
            entity.streamSessionId,
            entity.listenType,
            profileMapper.toBusinessEntity(entity.streamContext),
            entity.linkedDevices.map { itemMapper.toBusinessEntity(it) },
            detailMapper.toBusinessEntity(entity.media),
            extraMapper.toBusinessEntity(entity.player)
        )

    /**
     * In the reverse direction, tags are mapped one element at a time through
     * itemMapper.toPublicEntity, keeping their order.
     */
    override fun toPublicEntity(businessEntity: Track2) =
        JsonablePlayLog(
            businessEntity.id,
            businessEntity.durationMs,
            businessEntity.explicit,
            businessEntity.available,
            businessEntity.rank,
            businessEntity.title,
            businessEntity.artist,
            businessEntity.album,
            businessEntity.quality,
            profileMapper.toPublicEntity(businessEntity.format),
            businessEntity.tags.map { itemMapper.toPublicEntity(it as Endpoint) },
            detailMapper.toPublicEntity(businessEntity.owner),
            extraMapper.toPublicEntity(businessEntity.stats)
        )

}
