/*
 * Extension that pairs a track playable with a flag saying whether it came from an infinite queue,
 * producing the wrapper that track mappers convert.
 */
package com.garlemex.sdk.internal.playback.factory

import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.player.model.TrackDeezerPlayable

fun TrackDeezerPlayable.wrapTrack(fromInfiniteQueue: Boolean) : TrackDeezerPlayableWrapper = TrackDeezerPlayableWrapper(this,fromInfiniteQueue)
