package de.cyletra.player.ui

import android.content.Context
import de.cyletra.player.ui.di.PlayerUiKoinContext

/**
 * Entry point the host application calls once at start-up to set up the Player UI (and, with it,
 * the player core).
 */
object PlayerUiApp {
    fun start(context: Context) {
        PlayerUiKoinContext.init(context)
    }
}
