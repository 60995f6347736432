/*
 * Pairs a track with whether it came from the infinite queue.
 */
package com.garlemex.sdk.internal.playable

import com.garlemex.sdk.player.model.TrackDeezerPlayable

data class TrackDeezerPlayableWrapper(
    val track: TrackDeezerPlayable,
    val isFromInfiniteQueue: Boolean
)
