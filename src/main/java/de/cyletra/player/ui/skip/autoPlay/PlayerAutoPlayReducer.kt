/*
 * Reduces the player's autoplay state. Observe starts three collectors over the autoplay API,
 * which send Enabled, PlaybackChanged and ContentFinished back as actions, while user actions set
 * flags or report completion to the API. Observe must be dispatched first, or the state never
 * follows the API.
 */
package de.cyletra.player.ui.skip.autoPlay

import de.cyletra.player.pppdata.playback.PlayerPlaybackState
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.mergeAll
import de.cyletra.player.ui.state.reducer.effects.cancellable
import kotlin.jvm.JvmInline

class PlayerAutoPlayReducer : PlayerReducer<PlayerAutoPlayReducer.State, PlayerAutoPlayReducer.Action> {
    /**
     * Resolved through the autoPlayApi key path; each effect below calls it.
     */
    private val api: PlayerAutoPlayApi by dependencyByKeyPath { it.autoPlayApi }

    data class State(
        val enabled: Boolean = false,
        val dismissed: Boolean = false,
        val nextEpisodeClicked: Boolean = false,
        val playbackState: PlayerPlaybackState = PlayerPlaybackState(false),
    )

    sealed interface Action {
        data object Observe : Action

        @JvmInline
        value class Enabled(val value: Boolean) : Action

        @JvmInline
        value class PlaybackChanged(val value: PlayerPlaybackState) : Action

        data object NextEpisode : Action

        data object ContinueWatching : Action

        data object ContentFinished : Action
    }

    private enum class CancelId {
        OBSERVE,
    }

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> = when (action) {
        Action.Observe -> {
            // The three collectors run merged under CancelId.OBSERVE, so they can be cancelled
            // together as one group.
            state to mergeAll(observeAutoplayEnabled(), observePlaybackState(), observeContentFinished())
                .cancellable(CancelId.OBSERVE, true)
        }

        is Action.Enabled -> {
            state.copy(enabled = action.value) to PlayerEffect.none()
        }

        is Action.PlaybackChanged -> {
            state.copy(playbackState = action.value) to PlayerEffect.none()
        }

        Action.ContinueWatching -> {
            // Only hides the prompt through visible; ContentFinished still reports completion as
            // usual.
            state.copy(dismissed = true) to PlayerEffect.none()
        }

        Action.NextEpisode -> {
            // Guards against repeated taps: only the first NextEpisode calls
            // contentCompleted(true), and later ones return the state unchanged. Nothing in this
            // reducer resets the flag.
            if (state.nextEpisodeClicked) {
                state to PlayerEffect.none()
            } else {
                state.copy(nextEpisodeClicked = true) to PlayerEffect.run<Action> {
                    api.contentCompleted(true)
                }
            }
        }

        Action.ContentFinished -> {
            handleContentFinished(state)
        }
    }

    private fun observeAutoplayEnabled(): PlayerEffect<Action> = PlayerEffect.run<Action> {
        api.enabled.collect { send(Action.Enabled(it)) }
    }

    private fun observeContentFinished(): PlayerEffect<Action> = PlayerEffect.run<Action> {
        api.contentFinished.collect { send(Action.ContentFinished) }
    }

    private fun observePlaybackState(): PlayerEffect<Action> = PlayerEffect.run<Action> {
        api.playbackState.collect { send(Action.PlaybackChanged(it)) }
    }

    /**
     * Completion uses the enabled value captured when the action is reduced, e.g. enabled=false
     * sends contentCompleted(false). Neither dismissed nor nextEpisodeClicked is checked here, and
     * the state is returned as it was.
     */
    private fun handleContentFinished(state: State): Pair<State, PlayerEffect<Action>> = state to PlayerEffect.run<Action> {
        api.contentCompleted(state.enabled)
    }
}

// Shown while autoplay is enabled and the user has not dismissed it.
internal val PlayerAutoPlayReducer.State.visible: Boolean
    get() = enabled && !dismissed
