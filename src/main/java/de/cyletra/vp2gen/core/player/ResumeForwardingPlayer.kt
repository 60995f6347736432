/*
 * Requests playback by setting play-when-ready on cbcForwardingPlayer.
 */
package de.cyletra.vp2gen.core.player

internal suspend fun CBCVideoPlayer.resumeForwardingPlayer() {
    cbcForwardingPlayer.playWhenReady = true
}
