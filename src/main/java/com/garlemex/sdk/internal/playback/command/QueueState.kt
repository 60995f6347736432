/*
 * Bundles a possibly null queue session and track with a transition direction, which
 * SeekForwardAction reads to set stats flags.
 */
package com.garlemex.sdk.internal.playback.command

import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.player.transition.TransitionType

internal data class QueueState(
    val queue: MediaSession?,
    val track: Downloadable?,
    val direction: TransitionType,
)
