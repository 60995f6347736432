/*
 * Turns button presses on a player error dialog into a new dialog state plus a side effect. reduce
 * sends each Action to a handler, and the handler looks at the state's errorCode. Handlers either
 * return the state as it is or return a copy with the stopPlayer, dismissDialog or restartPlayback
 * flag set. The effect either does nothing or wraps a block that calls the URL controller or the
 * offline API.
 */
package de.cyletra.player.ui.state

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import cbc.player.ui.R
import de.cyletra.player.ui.core.PlayerFormattedString
import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.vp2gen.error.ClientError
import de.cyletra.vp2gen.error.ConcurrentStreamCheckError
import de.cyletra.vp2gen.error.CoreErrorCode
import de.cyletra.vp2gen.error.DrmError
import de.cyletra.vp2gen.offline.PlayerOfflineApi

/**
 * Both dependencies are used only inside effect blocks and never while the new state is computed.
 */
class PlayerErrorReducer(
    private val offlineApi: PlayerOfflineApi,
    private val urlController: PlayerUrlController,
) : PlayerReducer<PlayerErrorReducer.State, PlayerErrorReducer.Action> {

    /**
     * The state always comes back unchanged, and only the effect depends on errorCode; for
     * example, ConcurrentStreamCheckError.KilledSession gives an effect that emits the
     * concurrent-stream help link.
     */
    private fun handleLinkPressed(state: State): Pair<State, PlayerEffect<Action>> {
        val effect: PlayerEffect<Action> = when (state.errorCode) {

            DrmError.Fallback -> PlayerEffect.run<Action> {
                urlController.emitStringResource(R.string.player_drm_help_link)
            }

            ConcurrentStreamCheckError.NoSession,
            ConcurrentStreamCheckError.BadRequest,
            ConcurrentStreamCheckError.InvalidToken,
            ConcurrentStreamCheckError.KilledSession,
            ConcurrentStreamCheckError.CriticalTechnical,
            ConcurrentStreamCheckError.InvalidRrn,
            ConcurrentStreamCheckError.TooManyConcurrentUsers,
            -> PlayerEffect.run<Action> {
                urlController.emitStringResource(R.string.player_concurrent_stream_help_link)
            }

            // Client capability errors all share the one conditions link, and any code not listed
            // here gets no effect.
            ClientError.Platform,
            ClientError.UnsupportedDrm,
            ClientError.UnsupportedStreamTech,
            -> PlayerEffect.run<Action> {
                urlController.emitStringResource(R.string.player_conditions_link)
            }

            else -> PlayerEffect.none()
        }
        return state to effect
    }

    private fun handlePrimaryButtonPressed(state: State): Pair<State, PlayerEffect<Action>> {
        // Every listed code, whatever its group comment, gives the same copy with stopPlayer set,
        // while any unlisted code, such as ClientError.Platform, only sets dismissDialog.
        val newState = when (state.errorCode) {
            // DRM License expired
            DrmError.LicenseExpired -> state.copy(
                stopPlayer = true,
            )
            // DRM Fallback
            DrmError.SecurityLevelConsecutive,
            DrmError.SecurityLevelInsufficient,
            CoreErrorCode.Fallback,
            ClientError.DecoderInitialization,
            -> state.copy(
                stopPlayer = true,
            )
            // Stop playback
            ClientError.NoManifestInConfig,
            ClientError.ProtectedContentOnSimulator,
            ClientError.FoundationContentKeyManagerNotAvailable,
            ClientError.FoundationContentKeyManagerApiError,
            ClientError.NoManifestPlayable,
            ClientError.NoDrmImplementation,
            ClientError.NoDrmAvailable,
            -> state.copy(
                stopPlayer = true,
            )
            // Geoblocking
            DrmError.Geoblocking,
            // Concurrent stream errors
            ConcurrentStreamCheckError.TooManyConcurrentUsers,
            ConcurrentStreamCheckError.KilledSession,
            ConcurrentStreamCheckError.BadRequest,
            ConcurrentStreamCheckError.InvalidToken,
            ConcurrentStreamCheckError.NoSession,
            ConcurrentStreamCheckError.CriticalTechnical,
            ConcurrentStreamCheckError.InvalidRrn,
            -> state.copy(
                stopPlayer = true,
            )
            else -> state.copy(
                dismissDialog = true,
            )
        }
        // The effect is chosen apart from the state, so DrmError.LicenseExpired both stops the
        // player and schedules the renewal block.
        val effect: PlayerEffect<Action> = when (state.errorCode) {
            DrmError.LicenseExpired -> PlayerEffect.run<Action> {
                // Renewal is attempted only when the offline API reports the current content's
                // license as renewable; otherwise the block does nothing.
                if (offlineApi.isCurrentContentRenewableLicense()) {
                    offlineApi.renewCurrentContentLicense()
                }
            }
            else -> PlayerEffect.none()
        }
        return newState to effect
    }

    /**
     * The when covers every subtype of the sealed Action without an else, so adding an Action
     * forces a new branch here.
     */
    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> = when (action) {

        is Action.LinkButtonPressed -> handleLinkPressed(state)

        is Action.PrimaryButtonPressed -> handlePrimaryButtonPressed(state)

        is Action.SecondaryButtonPressed -> {
            // The secondary button ignores errorCode and sets both dismissal and restart in one
            // copy.
            state.copy(
                dismissDialog = true,
                restartPlayback = true,
            ) to PlayerEffect.none()
        }
    }

    /**
     * Text fields hold Android string resource ids, and null ones such as title, secondaryButton
     * or link are absent; only primaryButton is required. The three operational flags start false
     * and are set only by the reducer.
     */
    data class State(

        @StringRes val title: Int? = null,

        val description: PlayerFormattedString? = null,
        @StringRes val primaryButton: Int,
        @StringRes val secondaryButton: Int? = null,
        @StringRes val link: Int? = null,

        val errorCode: CoreErrorCode,

        // operational properties

        val restartPlayback: Boolean = false,
        val dismissDialog: Boolean = false,
        val stopPlayer: Boolean = false,
    ) {

        /**
         * The empty companion lets extension factories such as stateFromErrorCode be called on
         * State itself.
         */
        companion object
    }

    sealed interface Action {
        data object PrimaryButtonPressed : Action
        data object SecondaryButtonPressed : Action
        data object LinkButtonPressed : Action
    }
}
