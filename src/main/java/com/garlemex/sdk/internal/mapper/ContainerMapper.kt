/*
 * Converts the core player state into the play log's player record by copying its fields one by
 * one. Duration and position are widened to Long, and the repeat mode, which may be null, is
 * translated by the injected typeMapper.
 */
package com.garlemex.sdk.internal.mapper

import com.garlemex.sdk.internal.analytics.player.PlayerState2.Player100
import com.garlemex.sdk.internal.analytics.player.PlayerState2.RepeatType
import com.garlemex.sdk.internal.core.state.PlayerState2 as PlayerState
import com.garlemex.sdk.internal.core.state.RepeatMode2 as RepeatMode

/**
 * Maps a player state to its play log counterpart.
 */
internal class ContainerMapper(
    private val typeMapper: (RepeatMode?) -> RepeatType
) : (PlayerState) -> Player100 {

    /**
     * Each call builds a new Player100 and invokes typeMapper exactly once; every other field is
     * copied without checks.
     */
    override fun invoke(raw: PlayerState): Player100 =
        Player100(
            version = raw.trackId,
            seekCount = raw.duration.toLong(),
            pauseCount = raw.position.toLong(),
            skippedToPrevious = raw.playing,
            skippedToNext = raw.muted,
            repeatType = typeMapper(raw.repeatMode),
            isShuffle = raw.shuffled)
}
