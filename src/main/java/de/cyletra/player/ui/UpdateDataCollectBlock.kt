/*
 * Collects the view model's UI state and pushes each state to the player UI. It then acts on
 * Content details by handling the error dialog, applying playback details, minimizing and
 * restarting.
 */
package de.cyletra.player.ui

import de.cyletra.player.ui.state.PlayerUiState
import de.cyletra.vp2gen.PlayerApi

internal class UpdateDataCollectBlock(
    private val fragment: PlayerFragment,
) {
    suspend fun run() {
        // With no view model, nothing is collected and run returns at once. Otherwise run suspends
        // for as long as the flow emits.
        fragment
            .viewModel
            ?.uiStateFlow
            ?.collect { state ->
                val playerUi = fragment.playerUi
                playerUi.setState(state)
                val details = (state as? PlayerUiState.Content)?.details

                // States that are not Content, or that have no details, only dismiss the error
                // dialog.
                if (details == null) {
                    playerUi.dismissErrorDialog()
                    return@collect
                }

                // Blocked content only dismisses the dialog. Otherwise the details are applied and
                // playback is paused, and in both cases the minimize and restart flags are checked
                // afterward.
                if (details.isBlocked) {
                    playerUi.dismissErrorDialog()
                } else {
                    fragment.applyPlaybackDetails(details)
                    PlayerApi.controls.pause()
                }

                if (details.shouldMinimize) {
                    fragment.minimizePlayer()
                }

                if (details.shouldRestart) {
                    fragment.restartPlayer()
                }
            }
    }
}
