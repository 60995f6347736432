package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.analytics.player.PlayerState2.RepeatType
import com.garlemex.sdk.internal.core.state.RepeatMode2 as RepeatMode

/**
 * Maps repeat modes to play log repeat types; no mode means no repeat.
 */
internal class RepeatModeMapper : (RepeatMode?) -> RepeatType {

    override fun invoke(mode: RepeatMode?): RepeatType =
        when (mode) {
            // This branch is required because the parameter is nullable. Without it the when is
            // not exhaustive and won't compile.
            null -> RepeatType.REPEAT_NONE
            RepeatMode.REPEAT_ALL -> RepeatType.REPEAT_ALL
            RepeatMode.REPEAT_ONE -> RepeatType.REPEAT_ONE
        }
}
