/*
 * Reduces player content overlay state: flags for the don't-call and product-placement overlays,
 * whether a non-linear ad is playing, and whether the ad dialog is shown, plus a thumbnail
 * sub-state handled by a nested reducer through a lens and a prism. Started keeps the state and
 * launches effects that send an Observe action to the thumbnail reducer and turn playing-type and
 * player-size changes into actions of this reducer. While a non-linear ad plays, a cancellable
 * effect turns ad clicks into a pause and an open dialog; when it stops, that effect is cancelled.
 * Dialog buttons close the dialog and then resume playback or emit the advisor URL.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.ui.core.PlayerUrlController
import de.cyletra.player.ui.di.keys.PlayerControlsWrapper
import de.cyletra.player.ui.di.keys.adProgressProvider
import de.cyletra.player.ui.di.keys.getControls
import de.cyletra.player.ui.di.keys.sizeChangeProvider
import de.cyletra.player.ui.di.keys.urlController
import de.cyletra.player.ui.pip.PlayerSizeChangedProvider
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.plugin.PlayerPlayingTypePlugin
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerLens
import de.cyletra.player.ui.state.reducer.PlayerPrism
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.combine
import de.cyletra.player.ui.state.reducer.fromFunction
import de.cyletra.player.ui.state.reducer.mergeAll
import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.vp2gen.interfaces.PlayerAdProgressProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

class PlayerContentReducer(
    private val playingTypePlugin: PlayerPlayingTypePlugin,
    private val thumbnailReducer: PlayerThumbnailReducer
) : PlayerReducer<PlayerContentReducer.State, PlayerContentReducer.Action> {

    /**
     * Every flag defaults to false, so a fresh State shows no overlay and no dialog.
     */
    data class State(
        val dontCallVisible: Boolean = false,
        val productPlacementVisible: Boolean = false,
        val nonLinearAddPlaying: Boolean = false,
        val adDialogVisible: Boolean = false,
        val thumbnail: PlayerThumbnailReducer.State = PlayerThumbnailReducer.State()
    ) {
        object Lenses {
            /**
             * Lets the scoped thumbnail reducer read and replace only the thumbnail field, leaving
             * the flags untouched.
             */
            object Thumbnail : PlayerLens<State, PlayerThumbnailReducer.State> {
                override fun get(root: State) = root.thumbnail
                override fun set(root: State, value: PlayerThumbnailReducer.State) = root.copy(thumbnail = value)
            }
        }
    }

    sealed interface Action {
        object Started : Action

        object DontCallStart : Action
        object DontCallEnd : Action

        object ProductPlacementStart : Action
        object ProductPlacementEnd : Action

        data class NonLinearAddPlayingChanged(val isPlaying: Boolean) : Action
        data object OnNonLinearAdClicked : Action
        data object OnContinueButtonClicked : Action
        data object OnCloseButtonClicked : Action
        data object OnToAdvisorButtonClicked : Action

        data class PlayerSizeChanged(val size: PlayerSize) : Action

        data class ThumbnailAction(val action: PlayerThumbnailReducer.Action) : Action
        object Prisms {
            /**
             * get yields null for every action except ThumbnailAction, so the scoped reducer only
             * receives wrapped thumbnail actions; set wraps a thumbnail action for sending.
             */
            object Thumbnail : PlayerPrism<Action, PlayerThumbnailReducer.Action> {
                override fun get(root: Action): PlayerThumbnailReducer.Action? = (root as? ThumbnailAction)?.action
                override fun set(root: Action, value: PlayerThumbnailReducer.Action) = ThumbnailAction(value)
            }
        }
    }

    /**
     * filterNotNull means collectors of this flow only ever see a real provider and suspend until
     * one arrives.
     */
    private val adProgressProvider: Flow<PlayerAdProgressProvider> by dependencyByKeyPath { it.adProgressProvider.filterNotNull() }
    private val urlController: PlayerUrlController by dependencyByKeyPath { it.urlController }
    private val controls: PlayerControlsWrapper by dependencyByKeyPath { it.getControls() }
    private val sizeChangedProvider: PlayerSizeChangedProvider by dependencyByKeyPath { it.sizeChangeProvider }

    /**
     * The thumbnail reducer is registered as a scoped child, which is why the function reducer
     * below passes ThumbnailAction through unchanged with no effect.
     */
    override fun body(): PlayerReducer<State, Action> = combine {
        addScoped(State.Lenses.Thumbnail, Action.Prisms.Thumbnail, thumbnailReducer)
        addReducer(fromFunction { state, action ->
            when (action) {
                Action.Started -> handleStart(state)

                is Action.DontCallStart -> state.copy(dontCallVisible = true) to PlayerEffect.none()
                is Action.DontCallEnd -> state.copy(dontCallVisible = false) to PlayerEffect.none()

                is Action.ProductPlacementStart -> state.copy(productPlacementVisible = true) to PlayerEffect.none()
                is Action.ProductPlacementEnd -> state.copy(productPlacementVisible = false) to PlayerEffect.none()

                is Action.NonLinearAddPlayingChanged -> handleNonLinearAdPlayingChanged(state, action)
                is Action.OnNonLinearAdClicked -> state.copy(adDialogVisible = true) to PlayerEffect.none()
                is Action.OnContinueButtonClicked -> state.copy(adDialogVisible = false) to PlayerEffect.run<Action> {
                    // Continue closes the dialog and resumes playback; Close only closes it.
                    controls.play()
                }

                is Action.OnCloseButtonClicked -> state.copy(adDialogVisible = false) to PlayerEffect.none()
                is Action.OnToAdvisorButtonClicked -> handleOnToAdvisorButtonClicked(state)

                is Action.ThumbnailAction -> state to PlayerEffect.none()
                is Action.PlayerSizeChanged -> handlePlayerSizeChanged(state, action)
            }
        })
    }

    private fun handleNonLinearAdPlayingChanged(
        state: State,
        action: Action.NonLinearAddPlayingChanged
    ): Pair<State, PlayerEffect<Action>> {
        // The playing flag is recorded in both branches; only the effect differs.
        var record = state.copy(nonLinearAddPlaying = action.isPlaying)
        if (action.isPlaying) {
            // Pause playback and open the ad dialog whenever the non-linear ad is clicked.
            val effect = PlayerEffect.run<Action> {
                    adProgressProvider
                        .flatMapLatest { it.onNonLinearAdClick }
                        .collectLatest {
                            controls.pause()
                            send(
                                Action.OnNonLinearAdClicked
                            )
                        }
                }.cancellable(
                CancelId.NonLinearAdClickThrough,
                cancelInFlight = true
            )
            return record to effect
        } else {
            // Uses the same CancelId, so clicks after the ad has stopped no longer pause playback
            // or open the dialog.
            val effect = cancelEffect<Action>(CancelId.NonLinearAdClickThrough)
            return record to effect
        }
    }

    private fun handleOnToAdvisorButtonClicked(state: State): Pair<State, PlayerEffect<Action>> =
        state.copy(adDialogVisible = false) to PlayerEffect.run<Action> {
            // take(1) reads a single provider, so one click triggers at most one URL lookup; a
            // null URL emits nothing, but the dialog is closed either way.
            adProgressProvider
                .take(1)
                .map { it.getAdvisorURL() }
                .collect {
                    if (it != null) {
                        urlController.emitUrl(it)
                    }
                }
        }

    private fun handlePlayerSizeChanged(
        state: State,
        action: Action.PlayerSizeChanged
    ): Pair<State, PlayerEffect<Action>> = if (action.size == PlayerSize.MINIMIZED && state.adDialogVisible) {
        state.copy(adDialogVisible = false) to PlayerEffect.run<Action> {
            controls.play()
        }
    } else {
        state to PlayerEffect.none()
    }

    private fun handleStart(state: State): Pair<State, PlayerEffect<Action>> = state to with(PlayerEffect) {
        mergeAll(
            send(Action.ThumbnailAction(PlayerThumbnailReducer.Action.Observe)),
            run {
                // distinctUntilChanged compares playing types rather than the derived boolean, so
                // moving between two types other than NonLinearAd sends false again.
                playingTypePlugin.observeSkipAvailable()
                    .distinctUntilChanged()
                    .collectLatest { type ->
                        send(Action.NonLinearAddPlayingChanged(type == PlayerPlayingTypePlugin.PlayingType.NonLinearAd))
                    }
            },
            run {
                // Each emitted size becomes a PlayerSizeChanged action handled by
                // handlePlayerSizeChanged.
                sizeChangedProvider.sizeChanges()
                    .collectLatest { send(Action.PlayerSizeChanged(it)) }
            }
        )
    }

    /**
     * Shared key that links the click listener started in handleNonLinearAdPlayingChanged to its
     * later cancellation.
     */
    private enum class CancelId {
        NonLinearAdClickThrough
    }
}
