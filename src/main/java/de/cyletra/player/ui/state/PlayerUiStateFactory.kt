/*
 * Maps the root reducer's state to one PlayerUiState by the current playing phase. Loading and
 * Finished show Loading. Content shows either NonLinearAd or Content, with metadata and any error
 * details. A fullscreen ad shows FullscreenAd with its form and progress. It holds no state, so
 * one instance can serve every call.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.ui.controls.PlayerMetaView
import de.cyletra.player.ui.dialog.PlayerErrorDialogFragment

/**
 * Maps the root reducer's state to what the screen shows.
 */
class PlayerUiStateFactory {

    fun create(state: PlayerRootReducer.State): PlayerUiState =
        when (val playing = state.playing) {
            // Finished has no screen of its own and renders as Loading.
            PlayerRootReducer.PlayerPlaying.Loading,
            PlayerRootReducer.PlayerPlaying.Finished,
            -> PlayerUiState.Loading

            is PlayerRootReducer.PlayerPlaying.ContentPlaying ->
                if (playing.state.nonLinearAddPlaying) {
                    // A non-linear ad replaces the whole content state, so metadata and any error
                    // are not shown while it plays.
                    PlayerUiState.NonLinearAd
                } else {
                    // audioSettingsVisible is always true here; the other flags come straight from
                    // the content state.
                    PlayerUiState.Content(
                        metaData = metaData(state.metaData),
                        dontCallVisible = playing.state.dontCallVisible,
                        productPlacementVisible = playing.state.productPlacementVisible,
                        audioSettingsVisible = true,
                        // The controls are locked while the ad dialog is open.
                        lockedControls = playing.state.adDialogVisible,
                        details = state.error?.let(::details),
                    )
                }

            is PlayerRootReducer.PlayerPlaying.FullscreenAdPlaying ->
                PlayerUiState.FullscreenAd(
                    adForm = playing.state.type,
                    progress = playing.state.adProgressValue,
                )
        }

    /** A live stream shows the format it is airing instead of the one in the config. */
    private fun metaData(metaData: PlayerMetaDataReducer.State): PlayerMetaView.PlayerMetaViewData {
        // With no video config, fsk, title and format fall back to null unless a live-stream
        // format is set.
        val meta = metaData.videoConfig?.meta
        return PlayerMetaView.PlayerMetaViewData(
            fsk = meta?.fsk?.toString(),
            title = meta?.title,
            format = metaData.liveStreamFormat ?: meta?.format,
        )
    }

    /**
     * The three screen flags repeat the dialog flags; for example, dismissDialog = true gives
     * isBlocked = true.
     */
    private fun details(error: PlayerErrorReducer.State): PlayerUiState.Details =
        PlayerUiState.Details(
            dialog = PlayerErrorDialogFragment.Data(
                errorCode = error.errorCode.errorCode,
                title = error.title,
                description = error.description,
                primaryButton = error.primaryButton,
                secondaryButton = error.secondaryButton,
                linkText = error.link,
                dismissDialog = error.dismissDialog,
                stopPlayer = error.stopPlayer,
                restartPlayback = error.restartPlayback,
            ),
            isBlocked = error.dismissDialog,
            shouldMinimize = error.stopPlayer,
            shouldRestart = error.restartPlayback,
        )
}
