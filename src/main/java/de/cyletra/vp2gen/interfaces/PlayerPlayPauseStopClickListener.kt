/*
 * Callback interface with one separate method each for play, pause and stop clicks.
 */
package de.cyletra.vp2gen.interfaces

interface PlayerPlayPauseStopClickListener {
    fun onPlayerPlayButtonClick()
    fun onPlayerPausedButtonClick()
    fun onPlayerStopButtonClick()
}
