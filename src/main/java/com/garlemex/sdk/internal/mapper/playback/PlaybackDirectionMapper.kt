/*
 * Converts a linked device's direction into the subschema direction enum, and is the direction
 * mapper PlaybackItemMapper uses unless given another.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.linkeddevice.LinkedDevice
import com.garlemex.sdk.internal.subschemas.SubSchemaLinkedDevice

internal class PlaybackDirectionMapper :
	(LinkedDevice.Direction) -> SubSchemaLinkedDevice.Direction {
	override fun invoke(direction: LinkedDevice.Direction): SubSchemaLinkedDevice.Direction {
		// There is no else branch, so any new LinkedDevice.Direction value must get its own branch
		// here before this compiles.
		return when (direction) {
			LinkedDevice.Direction.INPUT -> SubSchemaLinkedDevice.Direction.input
			LinkedDevice.Direction.OUTPUT -> SubSchemaLinkedDevice.Direction.output
		}
	}
}
