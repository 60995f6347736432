/*
 * Maps each public repeat mode to the RepeatMode2 constant of the same name and back, so a round
 * trip returns the value it started from.
 */
package com.garlemex.sdk.internal.mapping2

import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.player.model.DeezerRepeatMode

internal class RepeatModeMapper: Mapper<DeezerRepeatMode,RepeatMode2> {
    fun toPublicRepeatMode(repeatMode: RepeatMode2):DeezerRepeatMode{
            // Neither when has an else, so a mode added to either type stops compilation until it
            // gets a branch in the matching method.
            return when(repeatMode){
                RepeatMode2.REPEAT_MODE_NONE-> DeezerRepeatMode.REPEAT_MODE_NONE
                RepeatMode2.REPEAT_MODE_ONE -> DeezerRepeatMode.REPEAT_MODE_ONE
                RepeatMode2.REPEAT_MODE_ALL -> DeezerRepeatMode.REPEAT_MODE_ALL
            }
        }

    override fun toBusinessEntity(publicEntity: DeezerRepeatMode): RepeatMode2 {
        return  when(publicEntity){
            DeezerRepeatMode.REPEAT_MODE_ALL -> RepeatMode2.REPEAT_MODE_ALL
            DeezerRepeatMode.REPEAT_MODE_NONE -> RepeatMode2.REPEAT_MODE_NONE
            DeezerRepeatMode.REPEAT_MODE_ONE -> RepeatMode2.REPEAT_MODE_ONE
        }
    }

    override fun toPublicEntity(businessEntity: RepeatMode2): DeezerRepeatMode {
        return toPublicRepeatMode(businessEntity)
    }
}
