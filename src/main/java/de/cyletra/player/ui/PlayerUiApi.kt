package de.cyletra.player.ui

import de.cyletra.player.ui.config.PipController
import de.cyletra.player.ui.di.PlayerUiContextAwareKoinComponent
import org.koin.core.component.get

/**
 * Access for the host activity to the Player UI's picture-in-picture controller.
 */
class PlayerUiApi private constructor() : PlayerUiContextAwareKoinComponent {

    internal fun pipController(): PipController = get()

    companion object {
        val instance: PlayerUiApi by lazy { PlayerUiApi() }
    }
}
