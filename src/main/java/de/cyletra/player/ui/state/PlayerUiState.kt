package de.cyletra.player.ui.state

import de.cyletra.player.ui.controls.PlayerMetaView
import de.cyletra.player.ui.dialog.PlayerErrorDialogFragment
import de.cyletra.vp2gen.zenvotor.model.AdForm

/**
 * What the player screen shows; PlayerUiBinder applies it to the views.
 */
sealed interface PlayerUiState {

    data object Loading : PlayerUiState

    data class Content(
        val metaData: PlayerMetaView.PlayerMetaViewData,
        val dontCallVisible: Boolean,
        val productPlacementVisible: Boolean,
        val audioSettingsVisible: Boolean,
        val lockedControls: Boolean,
        /** The error the screen shows over the content; null when there is none. */
        val details: Details?,
    ) : PlayerUiState

    data object NonLinearAd : PlayerUiState

    data class FullscreenAd(
        val adForm: AdForm?,
        /** 0..100 */
        val progress: Int,
    ) : PlayerUiState

    /**
     * An error over the content: its dialog and what the screen does with it.
     */
    data class Details(
        val dialog: PlayerErrorDialogFragment.Data,
        /** The dialog is to go away (the error was dismissed). */
        val isBlocked: Boolean,
        /** The player stops and leaves the full screen. */
        val shouldMinimize: Boolean,
        /** Playback starts again. */
        val shouldRestart: Boolean,
    )
}
