/*
 * Drives the fullscreen ad overlay as a reducer: each action yields a new State plus an effect
 * that may call the player, read the ad progress provider or send further actions back in. On
 * launch, playback and player size changes are fed back as actions. A play/pause tap pauses the
 * player and then opens the overlay dialog, or resumes and hides it. An advisor tap emits the ad's
 * advisor URL. Long-running and pending effects are tagged with CancelId values so later actions
 * can cancel them.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.di.keys.PlayerControlsWrapper
import de.cyletra.player.ui.di.keys.PlayerDeviceDetectionWrapper
import de.cyletra.player.ui.di.keys.adProgressProvider
import de.cyletra.player.ui.di.keys.getControls
import de.cyletra.player.ui.di.keys.getDeviceDetection
import de.cyletra.player.ui.di.keys.sizeChangeProvider
import de.cyletra.player.ui.di.keys.urlController
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.merge
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import de.cyletra.vp2gen.zenvotor.model.AdForm
import de.cyletra.vp2gen.zenvotor.model.AdMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.take

public class PlayerFullscreenAdReducer :
    PlayerReducer<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action> {

    /**
     * paused records a pause requested through this reducer, separately from the player's own
     * playing flag. type gates play/pause handling, and isAdOverlayVisible is only set true by
     * OnOpenDialog.
     */
    public data class State(
        val skipAdVisible: Boolean = false,
        val adProgressValue: Int = 0,
        val isAdOverlayVisible: Boolean = false,
        val isMobile: Boolean = false,
        val paused: Boolean = false,
        val hasAdvisorUrl: Boolean = false,
        val type: AdForm? = null
    )

    /**
     * OnIsPlayingChanged and OnPlayerSizeChanged are sent by the launch effect, and OnOpenDialog
     * by the pause effect. The remaining actions come from outside the reducer.
     */
    public sealed interface Action {
        public data object OnPlayPauseClicked : Action
        public data object OnToAdvisorTapped : Action
        public data object OnCloseTapped : Action
        public data object OnLaunch : Action
        @JvmInline
        public value class OnOpenDialog(public val hasAdvisorUrl: Boolean) : Action
        @JvmInline
        public value class AdMetadataChanged(public val adMetadata: AdMetadata) : Action
        public data class OnPlayerSizeChanged(public val size: PlayerSize) : Action
        public data class OnIsPlayingChanged(public val isPlaying: Boolean) : Action
        @JvmInline
        public value class UpdateAdProgressValue(public val value: Int) : Action
        @JvmInline
        public value class UpdateSkipAdVisibility(public val value: Boolean) : Action
    }

    private val playerControls: PlayerControlsWrapper by dependencyByKeyPath { it.getControls() }
    private val adProgressProvider: Flow<PlayerAdProgressProvider> by dependencyByKeyPath { it.adProgressProvider.filterNotNull() }
    private val deviceDetection: PlayerDeviceDetectionWrapper by dependencyByKeyPath { it.getDeviceDetection() }

    private val sizeChangedProvider: PlayerSizeChangedProvider by dependencyByKeyPath { it.sizeChangeProvider }

    private val urlController: PlayerUrlController by dependencyByKeyPath { it.urlController }

    /**
     * CheckForClickThrough tags the pending dialog lookup started on pause, so a resume can cancel
     * it before it opens the overlay.
     */
    private enum class CancelId {
        OnLaunch,
        CheckForClickThrough,
        OnToAdvisorTapped
    }

    override fun reduce(
        state: State,
        action: Action
    ): Pair<State, PlayerEffect<Action>> {
        // For OnIsPlayingChanged, only a resume while paused changes state. For example,
        // paused=true with isPlaying=true gives paused=false and hides the overlay. Any other
        // combination keeps the state as it was.
        return when (action) {
            is Action.OnLaunch -> handleOnLaunch(state)
            is Action.OnIsPlayingChanged ->
                if (state.paused && action.isPlaying) state.copy(
                    paused = false,
                    isAdOverlayVisible = false
                ) to PlayerEffect.none()
                else state.copy(paused = state.paused) to PlayerEffect.none()
            is Action.UpdateAdProgressValue -> state.copy(
                adProgressValue = action.value
            ) to PlayerEffect.none()

            is Action.UpdateSkipAdVisibility -> state.copy(
                skipAdVisible = action.value
            ) to PlayerEffect.none()

            is Action.OnPlayPauseClicked ->
                handleOnPlayPauseClicked(state)

            is Action.OnOpenDialog ->
                state.copy(
                    hasAdvisorUrl = action.hasAdvisorUrl,
                    paused = true,
                    isAdOverlayVisible = true
                ) to PlayerEffect.run<Action> { playerControls.pause() }

            is Action.OnToAdvisorTapped -> handleOnToAdvisorClick(state)
            is Action.OnCloseTapped -> state to PlayerEffect.none()
            is Action.OnPlayerSizeChanged -> handleOnPlayerSizeChanged(state, action)
            is Action.AdMetadataChanged -> state.copy(type = action.adMetadata.formOfAdvertising) to PlayerEffect.none()
        }
    }

    /**
     * Minimizing while paused hides the overlay and resumes playback, but paused stays true. The
     * resulting isPlaying=true then arrives through OnIsPlayingChanged and clears it. Any other
     * size, or an unpaused state, changes nothing.
     */
    private fun handleOnPlayerSizeChanged(
        state: State,
        action: Action.OnPlayerSizeChanged
    ): Pair<State, PlayerEffect<Action>> = if (action.size == PlayerSize.MINIMIZED && state.paused) {
        state.copy(isAdOverlayVisible = false) to PlayerEffect.run<Action> {
            playerControls.play()
        }
    } else {
        (state to PlayerEffect.none())
    }

    private fun handleOnToAdvisorClick(state: State): Pair<State, PlayerEffect<Action>> =
        state.copy(isAdOverlayVisible = false) to PlayerEffect.run<Action> {
            // take(1) reads only the first non-null provider. If it has no advisor URL, nothing is
            // emitted, but the overlay has already been hidden.
            adProgressProvider.take(1).collect { provider ->
                val advisorUrl = provider.getAdvisorURL() ?: return@collect

                urlController.emitUrl(advisorUrl)
            }
        }.cancellable(CancelId.OnToAdvisorTapped, true)

    private fun handleOnPlayPauseClicked(
        state: State
    ): Pair<State, PlayerEffect<Action>> {
        // Taps are ignored on TV. They are also ignored for any ad whose form is not COMMERCIAL,
        // including a null type before AdMetadataChanged arrives.
        if (deviceDetection.isTV) {
            return state to PlayerEffect.none()
        }

        if (state.type != AdForm.COMMERCIAL) {
            return (state to PlayerEffect.none())
        }

        // Resuming also cancels CheckForClickThrough. Otherwise a lookup still waiting for a
        // provider could send OnOpenDialog afterwards, pausing the player again and reopening the
        // overlay.
        if (state.paused) {
            return state.copy(
                paused = false,
                isAdOverlayVisible = false
            ) to (PlayerEffect.run<Action> { playerControls.play() }.merge(
                    cancelEffect(CancelId.CheckForClickThrough)))
        }

        // paused flips at once, but the overlay only appears once OnOpenDialog is processed. A
        // null isAdClickable result counts as false, so hasAdvisorUrl becomes false.
        return state.copy(paused = true) to PlayerEffect.run<Action> {
            playerControls.pause()
            adProgressProvider
                .take(1)
                .collect { provider ->
                    send(Action.OnOpenDialog(provider.isAdClickable() == true))
                }
        }.cancellable(CancelId.CheckForClickThrough, true)
    }

    // Forwards playback and player size changes as actions, both collected side by side.
    private fun handleOnLaunch(
        state: State
    ): Pair<State, PlayerEffect<Action>> = state to (
        PlayerEffect.run<Action> {
            // distinctUntilChanged stops repeated identical values from producing redundant
            // actions. The same applies to size changes below.
            playerControls.isPlaying.distinctUntilChanged().collect { result ->
                send(Action.OnIsPlayingChanged(result))
            }
        }.merge(PlayerEffect.run<Action> {
            sizeChangedProvider.sizeChanges().distinctUntilChanged().collect { size ->
                send(Action.OnPlayerSizeChanged(size))
            }
        })
    ).cancellable(CancelId.OnLaunch, true)
}
