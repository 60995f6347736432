/*
 * Reports the current content position of the forwarding player.
 */
package de.cyletra.vp2gen.core.player

internal suspend fun CBCVideoPlayer.forwardingContentPosition(): Long =
    forwardingPlayer.contentPosition
