/*
 * Builds a linked-device subschema record from a LinkedDevice100, copying deviceType and name
 * unchanged and converting only the direction.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.linkeddevice.LinkedDevice
import com.garlemex.sdk.internal.subschemas.SubSchemaLinkedDevice

/**
 * The direction mapper is a constructor parameter that defaults to PlaybackDirectionMapper, so any
 * function of the same type can be passed in.
 */
internal class PlaybackItemMapper(
	private val mapper: (LinkedDevice.Direction) -> SubSchemaLinkedDevice.Direction =
		PlaybackDirectionMapper(),
) : (LinkedDevice.LinkedDevice100) -> SubSchemaLinkedDevice.SubSchemaLinkedDevice100 {
	override fun invoke(linkedDevice100: LinkedDevice.LinkedDevice100): SubSchemaLinkedDevice.SubSchemaLinkedDevice100 {
		return SubSchemaLinkedDevice.SubSchemaLinkedDevice100(
			deviceType = linkedDevice100.deviceType,
			direction = mapper(linkedDevice100.direction),
			name = linkedDevice100.name,
		)
	}
}
