/*
 * Maps the player's repeat mode to the subschema enum, and its nullable result feeds
 * QueueItemMapper's repeatType field.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.analytics.player.PlayerState2
import com.garlemex.sdk.internal.subschemas.SubSchemaPlayer

internal class RepeatModeMapper : (PlayerState2.RepeatType) -> SubSchemaPlayer.RepeatType? {
	override fun invoke(repeatType: PlayerState2.RepeatType): SubSchemaPlayer.RepeatType? {
		// There is no else branch, so any new RepeatType constant must be mapped here before this
		// compiles.
		return when (repeatType) {
			// No repeat is reported as an absent value.
			PlayerState2.RepeatType.REPEAT_NONE -> null
			PlayerState2.RepeatType.REPEAT_ALL -> SubSchemaPlayer.RepeatType.repeat_all
			PlayerState2.RepeatType.REPEAT_ONE -> SubSchemaPlayer.RepeatType.repeat_one
		}
	}
}
