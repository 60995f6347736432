package de.cyletra.vp2gen.core.player

internal suspend fun CBCPlayerBase.setPlayWhenReady(playWhenReady: Boolean?) {
    // Prepares before requesting playback, so loading starts even when paused.
    cbcForwardingPlayer.prepare()
    // Falls back to the configured autoplay setting when no explicit value is given
    cbcForwardingPlayer.setPlayWhenReady(
        playWhenReady
            ?: playerConfigProvider.getPlayerConfig().isAutoplayEnabled,
    )
}
