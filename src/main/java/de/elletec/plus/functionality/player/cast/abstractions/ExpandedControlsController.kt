package de.elletec.plus.functionality.player.cast.abstractions

/**
 * Opens the full-screen cast controls.
 */
interface ExpandedControlsController {
    fun openExpandedControls()
}
