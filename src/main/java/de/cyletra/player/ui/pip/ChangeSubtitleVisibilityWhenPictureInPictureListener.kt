package de.cyletra.player.ui.pip

import de.cyletra.player.ui.pip.model.PlayerSize

/**
 * Listens to the associated [PlayerSizeChangedProvider] and update the player's subtitle visibility
 * accordingly.
 */
class ChangeSubtitleVisibilityWhenPictureInPictureListener(
    private val playerSizeChangeProvider: PlayerSizeChangedProvider,
    private val subtitleVisibilityController: PlayerPipSubtitleVisibilityController,
) {
    private val pipChangeListener: suspend (PlayerSize) -> Unit = { size ->
        if (size == PlayerSize.MAXIMIZED) {
            // Only maximizing acts here; minimizing triggers nothing in this listener.
            subtitleVisibilityController.restoreSubtitle()
        }
    }

    /**
     * Begins the listening process by attaching the [pipChangeListener] and calling [subtitleVisibilityController].
     */
    suspend fun start() {
        // The controller is started before the listener is attached, so size changes only reach a
        // started controller.
        subtitleVisibilityController.start()
        playerSizeChangeProvider.addSizeChangedListener(pipChangeListener)
    }

    /**
     * Halts the listening process by detaching the [pipChangeListener] and calling [subtitleVisibilityController].stop.
     */
    suspend fun stop() {
        // The controller is stopped before the listener is detached, the reverse of start.
        subtitleVisibilityController.stop()
        playerSizeChangeProvider.removeSizeChangedListener(pipChangeListener)
    }
}
