/*
 * Creates three random process-wide keys and helpers that compare a selected value between the two
 * sides of a TransitionPair.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.internal.di.UuidUtils
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.player.transition.TransitionPair

val KEY_A: String = UuidUtils.randomUuid()
val KEY_B: String = UuidUtils.randomUuid()
val KEY_C: String = UuidUtils.randomUuid()

private fun TransitionPair.differs(selector: (ExtendedPlaybackController) -> Any?): Boolean {
    val current: Any? = selector(to)
    val previous: Any? = selector(from)
    // Uses equals, so equal but distinct values, or null on both sides, count as unchanged.
    return current != previous
}

/**
 * Infix form of differs, so it reads as pair rangeChanged { selector }.
 */
internal infix fun TransitionPair.rangeChanged(selector: (ExtendedPlaybackController) -> Any?): Boolean =
    differs(selector)
