/*
 * Translates a channel direction into the direction used when building linked device entries.
 */
package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.playback.channel.Direction
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice

/**
 * Maps a channel [Direction] to a [LinkedDevice.Direction].
 */
internal class DirectionMapper : (Direction) -> LinkedDevice.Direction {

    /**
     * The when has no else branch, so it must cover every Direction value and a new constant won't
     * compile until it is mapped here.
     */
    override fun invoke(direction: Direction): LinkedDevice.Direction =
        when (direction) {
            Direction.OUTPUT -> LinkedDevice.Direction.OUTPUT
            Direction.INPUT -> LinkedDevice.Direction.INPUT
        }
}
