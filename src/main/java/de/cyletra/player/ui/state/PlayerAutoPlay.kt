/*
 * Reducer for the autoplay prompt: each action yields a copied State plus a PlayerEffect, and
 * effects feed results back in through dispatch. Observe starts five long-running collectors whose
 * emissions come back as EshChanged, Enabled, PlaybackChanged, PlayerSizeChanged and
 * ContentFinished actions. Every EshChanged in turn restarts a separate collector that reports
 * ReachedChanged for that esh value. ContinueWatching, NextEpisode and ContentFinished end the
 * flow by marking the prompt dismissed or by sending completion with an AutoplayEnabled flag.
 * Apart from these user actions, the state only changes after Observe has been dispatched.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerPlaybackState
import de.cyletra.player.ui.skip.autoPlay.AutoplayEnabled
import de.cyletra.player.ui.di.keys.OnContentCompletedProviderKey
import de.cyletra.player.ui.di.keys.OnContentCompletedProviderWrapper
import de.cyletra.player.ui.di.keys.PlayerContentFinishedUseCaseKey
import de.cyletra.player.ui.di.keys.PlayerContentFinishedUseCaseWrapper
import de.cyletra.player.ui.di.keys.PlayerEndOfContentReachedUseCaseKey
import de.cyletra.player.ui.di.keys.PlayerEndOfContentReachedUseCaseWrapper
import de.cyletra.player.ui.di.keys.PlayerGetUIRemoteConfigMetatdataUseCaseDependencyKey
import de.cyletra.player.ui.di.keys.PlayerPlaybackStateUseCaseKey
import de.cyletra.player.ui.di.keys.PlayerPlaybackStateUseCaseWrapper
import de.cyletra.player.ui.di.keys.PlayerRemoteConfigProviderKey
import de.cyletra.player.ui.di.keys.PlayerRemoteConfigProviderWrapper
import de.cyletra.player.ui.di.keys.PlayerSettingsDisplayStateProviderKey
import de.cyletra.player.ui.di.keys.PlayerSettingsDisplayStateProviderWrapper
import de.cyletra.player.ui.di.keys.PlayerSizeChangeProviderKey
import de.cyletra.player.ui.di.keys.PlayerSizeChangeProviderWrapper
import de.cyletra.player.ui.di.keys.PlayerUIGetRemoteConfigMetaDataUseCaseWrapper
import de.cyletra.player.ui.di.keys.PlayerUIPreferencesKey
import de.cyletra.player.ui.di.keys.PlayerUiPreferencesWrapper
import de.cyletra.player.ui.pip.model.PlayerSize
import de.cyletra.player.ui.settings.PlayerSettingsDisplayState
import de.cyletra.player.ui.state.di.playerDependency
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerEffect.Companion.effect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.withCancellation
import de.cyletra.player.ui.state.reducer.mergeEffects
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal typealias AutoPlayReducer = PlayerReducer<PlayerAutoPlay.State, PlayerAutoPlay.Action>

/**
 * Holds no mutable fields of its own; all collaborators come from playerDependency keys, and the
 * screen state lives only in the State values passed through reduce.
 */
internal class PlayerAutoPlay : AutoPlayReducer {

    private val getUiRemoteConfigMetadataUseCase: PlayerUIGetRemoteConfigMetaDataUseCaseWrapper by playerDependency(
        PlayerGetUIRemoteConfigMetatdataUseCaseDependencyKey
    )
    private val endOfContentReachedUseCase: PlayerEndOfContentReachedUseCaseWrapper by playerDependency(
        PlayerEndOfContentReachedUseCaseKey
    )
    private val remoteConfigProvider: PlayerRemoteConfigProviderWrapper by playerDependency(
        PlayerRemoteConfigProviderKey
    )
    private val uiPreferences: PlayerUiPreferencesWrapper by playerDependency(
        PlayerUIPreferencesKey
    )
    private val playbackStateUseCase: PlayerPlaybackStateUseCaseWrapper by playerDependency(
        PlayerPlaybackStateUseCaseKey
    )
    private val sizeChangedProvider: PlayerSizeChangeProviderWrapper by playerDependency(
        PlayerSizeChangeProviderKey
    )
    private val onContentCompletedProvider: OnContentCompletedProviderWrapper by playerDependency(
        OnContentCompletedProviderKey
    )
    private val contentFinishedUseCase: PlayerContentFinishedUseCaseWrapper by playerDependency(
        PlayerContentFinishedUseCaseKey
    )
    private val settingsDisplayStateProvider: PlayerSettingsDisplayStateProviderWrapper by playerDependency(
        PlayerSettingsDisplayStateProviderKey
    )

    // dismissed is set to true only by ContinueWatching, and no action in this reducer sets it
    // back to false; reached comes solely from the end-of-content collector.
    data class State(
        val esh: Int?,
        val hasNextEpisode: Boolean = false,
        val enabled: Boolean = false,
        val dismissed: Boolean = false,
        val reached: Boolean = false,
        val playbackState: PlayerPlaybackState = PlayerPlaybackState(false),
        val playerSize: PlayerSize = PlayerSize.MAXIMIZED
    )

    // Each value class carries exactly one field, which reduce copies into the matching State
    // property.
    sealed interface Action {
        object Observe : Action

        @JvmInline
        value class EshChanged(val value: Int?) : Action

        @JvmInline
        value class HasNextEpisodeChanged(val value: Boolean) : Action

        @JvmInline
        value class ReachedChanged(val reached: Boolean) : Action

        @JvmInline
        value class Enabled(val value: Boolean) : Action

        @JvmInline
        value class PlaybackChanged(val value: PlayerPlaybackState) : Action

        @JvmInline
        value class PlayerSizeChanged(val value: PlayerSize) : Action

        object ContinueWatching : Action
        object NextEpisode : Action
        object ContentFinished : Action
    }

    // Two separate ids let the end-of-content collector be restarted on every esh change without
    // touching the five collectors that Observe started.
    private enum class CancelId {
        OBSERVE, OBSERVE_END_OF_CONTENT
    }


    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect> {
        return when (action) {
            // The five collectors are merged into one effect tagged OBSERVE with cancelOngoingJob
            // = true, so all of them share a single cancellation id.
            Action.Observe ->
                state to mergeEffects(
                    observeEsh(),
                    observeAutoplayEnabled(),
                    observePlaybackState(),
                    observePlayerSize(),
                    observeContentFinished()
                )
                    .withCancellation(CancelId.OBSERVE, cancelOngoingJob = true)
            is Action.EshChanged -> handleEshChanged(state, action.value)
            is Action.HasNextEpisodeChanged -> state.copy(hasNextEpisode = action.value) to PlayerEffect.none()
            is Action.ReachedChanged -> state.copy(reached = action.reached) to PlayerEffect.none()
            is Action.Enabled -> state.copy(enabled = action.value) to PlayerEffect.none()
            is Action.PlaybackChanged -> state.copy(playbackState = action.value) to PlayerEffect.none()
            is Action.PlayerSizeChanged -> state.copy(playerSize = action.value) to PlayerEffect.none()
            // Only hides the prompt; unlike NextEpisode, it sends no completion and does not touch
            // the preference.
            Action.ContinueWatching -> state.copy(dismissed = true) to PlayerEffect.none()
            Action.NextEpisode -> {
                state to effect {
                    // The preference is written before completion is sent, so the stored value is
                    // already true when listeners react to the completion.
                    uiPreferences.setAutoplayEnabled(true)
                    // Sends AutoplayEnabled(true) whatever hasNextEpisode and enabled hold,
                    // because the user chose the next episode explicitly.
                    onContentCompletedProvider.sendContentFinished(
                        AutoplayEnabled(true)
                    )
                }
            }
            Action.ContentFinished -> {
                state to effect {
                    onContentCompletedProvider.sendContentFinished(
                        AutoplayEnabled(state.hasNextEpisode && state.enabled)
                    )
                }
            }
        }
    }

    private fun handleEshChanged(state: State, esh: Int?): Pair<State, PlayerEffect> {
        // A null esh is stored and passed on as it is, and the old end-of-content collector is
        // superseded under OBSERVE_END_OF_CONTENT.
        return state.copy(esh = esh) to observeEndOfContentReachedEffect(esh)
            .withCancellation(CancelId.OBSERVE_END_OF_CONTENT, cancelOngoingJob = true)
    }

    private fun observeEndOfContentReachedEffect(esh: Int?): PlayerEffect {
        return effect {
            endOfContentReachedUseCase.reached(esh)
                .collect {
                    // Every emitted boolean is dispatched, so reached can switch back to false if
                    // the use case emits false later.
                    dispatch(Action.ReachedChanged(it))
                }
        }
    }

    // Autoplay is only offered while the settings are closed, the user preference is on and the remote config allows it.
    private fun observeAutoplayEnabled(): PlayerEffect {
        return effect {
            // combine emits nothing until all three sources have produced a value, then recomputes
            // on each emission; for example, CLOSED, true and enableToggle false give false.
            combine(
                settingsDisplayStateProvider(),
                uiPreferences(),
                remoteConfigProvider()
            ) { settingsDisplayState, autoplayEnabled, remoteConfig ->
                settingsDisplayState == PlayerSettingsDisplayState.CLOSED &&
                    autoplayEnabled &&
                    remoteConfig.autoplay.enableToggle
            }.collect {
                // Repeated equal results are not filtered here, so Enabled may be dispatched with
                // an unchanged value.
                dispatch(Action.Enabled(it))
            }
        }
    }

    private fun observeContentFinished(): PlayerEffect {
        return effect {
            contentFinishedUseCase
                .getFinished()
                .collect {
                    // The emitted value is ignored; each emission alone triggers one
                    // ContentFinished reduction.
                    dispatch(Action.ContentFinished)
                }
        }
    }

    private fun observeEsh(): PlayerEffect {
        return effect {
            // A result without data maps to a null esh, and distinctUntilChanged suppresses
            // repeats, so emissions of 5, 5, 7 dispatch only EshChanged(5) and EshChanged(7) and
            // restart the end-of-content collector twice.
            getUiRemoteConfigMetadataUseCase()
                .map { it.dataOrNull()?.esh }
                .distinctUntilChanged()
                .collect {
                    dispatch(Action.EshChanged(it))
                }
        }
    }

    private fun observePlaybackState(): PlayerEffect {
        return effect {
            // Passes each playback state through unchanged; this reducer stores it without reading
            // it.
            playbackStateUseCase.getPlaybackState().collect {
                dispatch(Action.PlaybackChanged(it))
            }
        }
    }

    private fun observePlayerSize(): PlayerEffect {
        return effect {
            // Each size emission replaces playerSize, which defaults to MAXIMIZED until the first
            // value arrives.
            sizeChangedProvider.observePlayerSize()
                .collect {
                    dispatch(Action.PlayerSizeChanged(it))
                }
        }
    }
}
