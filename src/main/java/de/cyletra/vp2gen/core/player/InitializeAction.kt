package de.cyletra.vp2gen.core.player

/**
 * Handles the initialization of the event logger, player listener and analytics listener.
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 */
internal class InitializeAction(private val base: CBCPlayerBase) {
    /**
     * Adds the required listeners to the player and initializes the event logger.
     */
    suspend operator fun invoke() {
        // One state handler is registered as both player and analytics listener before the event
        // logger starts.
        base.cbcForwardingPlayer.addListener(base.stateHandler)
        base.cbcForwardingPlayer.addAnalyticsListener(base.stateHandler)
        base.initEventLogger()
    }
}
