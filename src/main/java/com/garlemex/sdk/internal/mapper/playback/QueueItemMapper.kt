/*
 * Turns a PlayerState2.Player100 snapshot into a SubSchemaPlayer100, copying the version, skip
 * flags and shuffle state, clamping both counts and converting the repeat type through an
 * injectable mapper that defaults to RepeatModeMapper.
 */
package com.garlemex.sdk.internal.mapper.playback

import com.garlemex.sdk.internal.analytics.player.PlayerState2
import com.garlemex.sdk.internal.subschemas.SubSchemaPlayer

internal class QueueItemMapper(
	private val mapper: (PlayerState2.RepeatType) -> SubSchemaPlayer.RepeatType? =
		RepeatModeMapper(),
) : (PlayerState2.Player100) -> SubSchemaPlayer.SubSchemaPlayer100 {
	override fun invoke(player100: PlayerState2.Player100): SubSchemaPlayer.SubSchemaPlayer100 {
		// For example, a seekCount of -3 becomes 0 while 5 stays 5, and repeatType may be null
		// when the mapper returns null.
		return SubSchemaPlayer.SubSchemaPlayer100(
			playerVersion = player100.version,
			// Counts are clamped to non-negative values.
			seekCount = player100.seekCount.coerceAtLeast(0L),
			pauseCount = player100.pauseCount.coerceAtLeast(0L),
			previous = player100.skippedToPrevious,
			next = player100.skippedToNext,
			repeatType = mapper(player100.repeatType),
			isShuffle = player100.isShuffle,
		)
	}
}
