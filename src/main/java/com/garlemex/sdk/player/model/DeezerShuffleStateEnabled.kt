package com.garlemex.sdk.player.model

/**
 * Model when the Shuffle is on ON state.
 * @property queue the [List] of [TrackDeezerPlayable]
 */
data class DeezerShuffleStateEnabled(
    val queue: List<TrackDeezerPlayable>
) : DeezerShuffleState()
