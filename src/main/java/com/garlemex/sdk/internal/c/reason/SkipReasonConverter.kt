/*
 * Maps four transition types to playback reasons; for example NEXT becomes SKIP_TO_NEXT and JUMP
 * becomes SKIP_TO_POSITION.
 */
package com.garlemex.sdk.internal.c.reason

import com.garlemex.sdk.internal.c.playback.PlaybackReason
import com.garlemex.sdk.internal.player.transition.TransitionType

/**
 * Translates a transition type into a playback reason; other types give null.
 */
internal class SkipReasonConverter : (TransitionType) -> PlaybackReason? {
    /**
     * Any other transition gives null, which the dispatcher still sends as a PlaybackAttempt with
     * no reason; this mapper never yields PLAY.
     */
    override fun invoke(transition: TransitionType) =
        when (transition) {
            TransitionType.NEXT -> PlaybackReason.SKIP_TO_NEXT
            TransitionType.PREVIOUS -> PlaybackReason.SKIP_TO_PREVIOUS
            TransitionType.JUMP -> PlaybackReason.SKIP_TO_POSITION
            TransitionType.NATURAL -> PlaybackReason.NATURAL_END
            else -> null
        }
}
