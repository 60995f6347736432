package de.cyletra.player.ui

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class KeyEventHandler(private val fragment: PlayerFragment) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean =
        handleKeyEvent(keyEvent)

    // Returns true when the key is a skip key and was consumed; the skip runs on key-down only.
    fun handleKeyEvent(event: KeyEvent): Boolean = when (event.key) {
        Key.DirectionLeft -> {
            if (event.type == KeyEventType.KeyDown) fragment.playerActions().skipBackward()
            true
        }

        Key.DirectionRight -> {
            if (event.type == KeyEventType.KeyDown) fragment.playerActions().skipForward()
            true
        }

        else -> false
    }
}
