package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.vp2gen.PlayerAdvertisementApi

/**
 * Listens to the associated [PlayerSizeChangedProvider] to allow or disallow non-linear ads from being displayed
 * depending if we are in [PlayerSize.MAXIMIZED] or [PlayerSize.MINIMIZED] mode.
 */
class DisableNonLinearAdsWhenPictureInPictureListener(
    private val playerSizeChangeProvider: PlayerSizeChangedProvider,
    private val playerAdvertisementApi: PlayerAdvertisementApi,
) {
    /**
     * The listener used when the [PlayerSize] changes.
     */
    private val pipChangeListener: suspend (PlayerSize) -> Unit = { size ->
        val allowed = size == PlayerSize.MAXIMIZED
        playerAdvertisementApi.setAllowNonLinearAd(allowed)
    }

    /**
     * Begins the listening process by attaching the [pipChangeListener].
     */
    fun start() {
        // Every size other than MAXIMIZED disallows non-linear ads. Nothing is set by start
        // itself; the flag changes only when a size change is delivered.
        playerSizeChangeProvider.addSizeChangedListener(pipChangeListener)
    }

    /**
     * Halts the listening process by detaching the [pipChangeListener].
     */
    fun stop() {
        playerSizeChangeProvider.removeSizeChangedListener(pipChangeListener)
    }
}
