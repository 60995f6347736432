/*
 * Reports whether the forwarding player is set to play when ready.
 */
package de.cyletra.vp2gen.core.player

internal suspend fun CBCVideoPlayer.forwardingPlayWhenReady(): Boolean =
    forwardingPlayer.playWhenReady
