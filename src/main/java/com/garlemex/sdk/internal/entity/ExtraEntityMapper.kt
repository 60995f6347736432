/*
 * Converts between the serialized JsonablePlayer and the PlayerState2 model in both directions,
 * building each side from seven values passed to its constructor.
 */
package com.garlemex.sdk.internal.entity

import com.garlemex.sdk.internal.playlog.JsonablePlayer
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.core.state.PlayerState2

internal class ExtraEntityMapper : Mapper<JsonablePlayer, PlayerState2> {
    /**
     * The values are placed by position only, so their order must follow PlayerState2's parameter
     * order.
     */
    override fun toBusinessEntity(entity: JsonablePlayer) =
        PlayerState2(
            entity.isShuffle,
            entity.next,
            entity.previous,
            entity.pauseCount,
            entity.seekCount,
            entity.playerVersion,
            entity.repeatType
        )

    /**
     * The values are also placed by position here, matched to JsonablePlayer's parameter order.
     */
    override fun toPublicEntity(businessEntity: PlayerState2) =
        JsonablePlayer(
            businessEntity.shuffled,
            businessEntity.muted,
            businessEntity.playing,
            businessEntity.position,
            businessEntity.duration,
            businessEntity.trackId,
            businessEntity.repeatMode
        )
}
