/*
 * Converts a playing context to a StringPair and back, with the container id as first and the
 * context type string as second. The type part goes through the injected context type mapper.
 * Because that mapper is lossy, the type may change on a round trip, while the container id never
 * does.
 */
package com.garlemex.sdk.internal.mapping2

import com.garlemex.sdk.internal.ca.model.StringPair
import com.garlemex.sdk.player.model.context.DeezerContextType
import com.garlemex.sdk.player.model.context.DeezerPlayingContext

internal class PlayingContextMapper(
    private val contextTypeMapper: Mapper<DeezerContextType,String>): Mapper<DeezerPlayingContext,StringPair> {
        fun toPublicPlayingContext(businessEntity: StringPair): DeezerPlayingContext {
            return DeezerPlayingContext(
                contextType = contextTypeMapper.toPublicEntity(businessEntity.second),
                containerId = businessEntity.first
            )
        }

    override fun toBusinessEntity(publicEntity: DeezerPlayingContext): StringPair {
       return StringPair(publicEntity.containerId,contextTypeMapper.toBusinessEntity(publicEntity.contextType))
    }

    override fun toPublicEntity(businessEntity: StringPair): DeezerPlayingContext {
       return toPublicPlayingContext(businessEntity)
    }
    }
