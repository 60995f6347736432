package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.state.di.PlayerDependencyKey

internal object PlayerURLControllerKey : PlayerDependencyKey<PlayerUrlController> {
    override val previewValue: PlayerUrlController
        get() = TODO("No Preview implementation for URLController")

    /**
     * Calls LivePlayerUrlController() on every read instead of caching a value here.
     */
    override val liveValue: PlayerUrlController
        get() = LivePlayerUrlController()
}
