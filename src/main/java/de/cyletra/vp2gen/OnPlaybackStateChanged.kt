/*
 * Event with an optional PlayerState that equality and hashing both leave out.
 */
package de.cyletra.vp2gen

import de.cyletra.vp2gen.model.meta.PlayerState

data class OnPlaybackStateChanged(
    val newState: PlayerState? = null
) : Event {
    /**
     * newState is ignored, so OnPlaybackStateChanged(a) equals OnPlaybackStateChanged(b) for any a
     * and b.
     */
    override fun equals(other: Any?) = other is OnPlaybackStateChanged
    /**
     * Hash from the class alone, so instances that are equal also hash equally.
     */
    override fun hashCode() = OnPlaybackStateChanged::class.java.hashCode()
}
