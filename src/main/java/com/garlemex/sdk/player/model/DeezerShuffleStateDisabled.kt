package com.garlemex.sdk.player.model

/**
 * Model when the Shuffle is on OFF state. Queue contains not shuffled media.
 * @property queue the non shuffled [List] of [TrackDeezerPlayable]
 */
data class DeezerShuffleStateDisabled(
    val queue: List<TrackDeezerPlayable>
) : DeezerShuffleState()
