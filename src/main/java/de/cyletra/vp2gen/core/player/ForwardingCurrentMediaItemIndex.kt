/*
 * Reports the forwarding player's current media item index.
 */
package de.cyletra.vp2gen.core.player

internal suspend fun CBCVideoPlayer.forwardingCurrentMediaItemIndex(): Int =
    forwardingPlayer.currentMediaItemIndex
