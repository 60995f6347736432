/*
 * Returns a SkipControlsState with next and previous both disabled when reset is true, and
 * otherwise returns the given state unchanged, while invoke only delegates to the private helper.
 */
package de.elletec.plus.ui.mobile.music.player

import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState

/**
 * Lambda which maps the reset to a [SkipControlsState].
 */
internal class SkipControlsStateReset {
    suspend operator fun invoke(
        state: SkipControlsState,
        reset: Boolean,
    ) = invokeTyped(state, reset)

    private fun invokeTyped(state: SkipControlsState, reset: Boolean): SkipControlsState =
        if (reset) SkipControlsState(
            isNextEnabled = false,
            isPreviousEnabled = false,
        ) else
            state
}
