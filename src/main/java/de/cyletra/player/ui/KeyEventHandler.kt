package de.cyletra.player.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

class KeyEventHandler(private val fragment: PlayerFragment) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean =
        handleKeyEvent(keyEvent)

    // Returns true when the key triggered a skip action and was consumed.
    fun handleKeyEvent(event: KeyEvent): Boolean = when (event.key) {
        Key.DirectionLeft -> {
            fragment.playerActions().skipBackward()
            true
        }

        Key.DirectionRight -> {
            fragment.playerActions().skipForward()
            true
        }

        else -> false
    }
}
