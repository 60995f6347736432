package de.cyletra.player.ui.di.keys

import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import org.koin.core.component.inject

/**
 * Provides production access to the Player UI URL controller from Koin.
 */
internal object LivePlayerUrlController : PlayerUiContextAwareKoinComponent {
    /**
     * Returns the Player UI URL controller resolved from the Koin container.
     */
    operator fun invoke(): PlayerUrlController {
        // Each invoke creates a new delegate. It resolves from the Player UI container when read
        // on return.
        val controller: PlayerUrlController by inject()
        return controller
    }
}
