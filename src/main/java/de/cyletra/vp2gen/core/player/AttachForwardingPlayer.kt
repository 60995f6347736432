/*
 * Binds the forwarding player to the player view, if a view exists.
 */
package de.cyletra.vp2gen.core.player

internal suspend fun CBCVideoPlayer.attachForwardingPlayer() {
    exoPlayerView?.setPlayer(forwardingPlayer)
}
