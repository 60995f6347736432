package de.cyletra.vp2gen.core.player

/**
 * Returns the track selector of the forwarding player.
 */
internal suspend fun CBCVideoPlayer.awaitTrackSelector(): PlayerTrackSelector =
    cbcForwardingPlayer.getTrackSelector()
