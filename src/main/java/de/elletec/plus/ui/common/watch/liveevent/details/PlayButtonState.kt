/*
 * The three forms the live event play button can take, one carrying countdown text.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

sealed class PlayButtonState {
    data class Countdown(
        val timeRemaining: String
    ) : PlayButtonState()
    object Enabled : PlayButtonState()
    object Hidden : PlayButtonState()
}
