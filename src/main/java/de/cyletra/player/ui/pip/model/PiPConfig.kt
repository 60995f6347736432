/*
 * Holds the optional play and pause controls; either may be absent.
 */
package de.cyletra.player.ui.pip.model

data class PiPConfig(
    val playControl: PiPControl?,
    val pauseControl: PiPControl?,
)
