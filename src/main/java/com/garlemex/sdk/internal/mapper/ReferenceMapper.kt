package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.playback.channel.Direction
import com.garlemex.sdk.internal.playback.channel.Endpoint
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice
import com.garlemex.sdk.internal.linkeddevice.LinkedDevice.LinkedDevice100

/**
 * Builds a linked device from a channel endpoint.
 *
 * @param itemMapper Conversion from channel direction to linked device direction.
 */
internal class ReferenceMapper(
    private val itemMapper: (Direction) -> LinkedDevice.Direction
) : (Endpoint) -> LinkedDevice100 {

    /**
     * Host and path are copied unchanged. Only the direction goes through itemMapper.
     */
    override fun invoke(channel: Endpoint): LinkedDevice100 =
        LinkedDevice100(
            deviceType = channel.id,
            direction = itemMapper(channel.direction),
            name = channel.name
        )
}
