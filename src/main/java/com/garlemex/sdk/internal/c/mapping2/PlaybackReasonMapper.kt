/*
 * Translates each PlaybackReason constant to the PlaybackEventReason of the same name, for example
 * NATURAL_END to NATURAL_END.
 */
package com.garlemex.sdk.internal.c.mapping2

import com.garlemex.sdk.internal.player.events.AttemptEvent.PlaybackEventReason
import com.garlemex.sdk.internal.c.playback.PlaybackReason

/**
 * Maps playback reasons to the reasons of attempt events.
 */
internal class PlaybackReasonMapper : (PlaybackReason) -> PlaybackEventReason {
    /**
     * The when has no else branch, so adding a PlaybackReason constant fails to compile until a
     * branch for it is added here.
     */
    override fun invoke(reason: PlaybackReason): PlaybackEventReason =
        when (reason) {
            PlaybackReason.PLAY -> PlaybackEventReason.PLAY
            PlaybackReason.SKIP_TO_NEXT -> PlaybackEventReason.SKIP_TO_NEXT
            PlaybackReason.SKIP_TO_PREVIOUS -> PlaybackEventReason.SKIP_TO_PREVIOUS
            PlaybackReason.SKIP_TO_POSITION -> PlaybackEventReason.SKIP_TO_POSITION
            PlaybackReason.NATURAL_END -> PlaybackEventReason.NATURAL_END
        }
}
