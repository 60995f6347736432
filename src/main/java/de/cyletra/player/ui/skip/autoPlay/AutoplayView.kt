/*
 * Shows an autoplay prompt driven by a PlayerStore's state. The row of two buttons appears only
 * while the state is visible. The next-episode button runs a fill progress while it has focus, no
 * key has been pressed and playback is not paused. Finishing that progress or clicking the button
 * dispatches NextEpisode, and the other button dispatches ContinueWatching. Observe is dispatched
 * once when the composable first enters composition.
 */
package de.cyletra.player.ui.skip.autoPlay

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import cbc.player.ui.R

import de.cyletra.player.ui.buttons.PrimaryButton
import de.cyletra.player.ui.state.reducer.PlayerStore

import kotlinx.coroutines.flow.map

object AutoplayView {
    /**
     * Called when the fill progress completes, so autoplay advances the same way a click on the
     * next-episode button does.
     */
    private fun onProgressFinished(store: PlayerStore<PlayerAutoPlayReducer.State, PlayerAutoPlayReducer.Action>) {
        store.dispatch(PlayerAutoPlayReducer.Action.NextEpisode)
    }

    private fun onNextEpisodeClicked(store: PlayerStore<PlayerAutoPlayReducer.State, PlayerAutoPlayReducer.Action>) {
        store.dispatch(PlayerAutoPlayReducer.Action.NextEpisode)
    }

    private fun onContinueWatchingClicked(store: PlayerStore<PlayerAutoPlayReducer.State, PlayerAutoPlayReducer.Action>) {
        store.dispatch(PlayerAutoPlayReducer.Action.ContinueWatching)
    }

    @Composable
    operator fun invoke(
        store: PlayerStore<PlayerAutoPlayReducer.State, PlayerAutoPlayReducer.Action>,
        modifier: Modifier = Modifier,
    ) {
        // The mapped flow is kept in remember so each recomposition collects the same flow and
        // does not restart collection.
        val isVisibleFlow =
            remember { store.state.map { it.visible } }
        // With an initial value of false, the row stays hidden until the store emits.
        val isVisible by isVisibleFlow.collectAsState(initial = false)
        val playbackStateFlow =
            remember { store.state.map { !it.playbackState.paused } }
        // True while playback is not paused; it is passed as isStarted, so pausing holds the
        // countdown.
        val playbackState by playbackStateFlow.collectAsState(initial = false)

        val autoPlayFocusRequester = remember { FocusRequester() }
        val autoPlayInteractionSource = remember { MutableInteractionSource() }
        val autoPlayIsFocused by autoPlayInteractionSource.collectIsFocusedAsState()
        // Starts true and is only ever set to false, so after any key press in the row the
        // progress stays off for as long as this composition keeps the value.
        var hasKeyInteraction by remember { mutableStateOf(true) }

        if (isVisible) {
            Row(
                // Any key press stops the autoplay progress on the next episode button.
                modifier = modifier.onKeyEvent {
                    hasKeyInteraction = false
                    // Returning false leaves the key event unconsumed, so the buttons still
                    // receive navigation and clicks.
                    false
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                PrimaryButton(
                    onClick = { onContinueWatchingClicked(store) },
                    text = stringResource(R.string.continue_watching),
                )
                Spacer(modifier = Modifier.width(20.dp))
                PrimaryButton(
                    onClick = { onNextEpisodeClicked(store) },
                    text = stringResource(R.string.next_episode),
                    modifier = Modifier
                        .focusRequester(autoPlayFocusRequester)
                        .focusable(true, autoPlayInteractionSource),
                    interactionSource = autoPlayInteractionSource,
                    progress =
                        if (autoPlayIsFocused && hasKeyInteraction) {
                            // Shown only while both conditions hold; moving focus to the
                            // continue-watching button switches the progress to None.
                            PrimaryButton.Progress.Fill(
                                isStarted = playbackState,
                                onComplete = { onProgressFinished(store) },
                            )
                        } else {
                            PrimaryButton.Progress.None
                        },
                )
            }
            // This effect sits inside the visibility check, so each time the row enters
            // composition focus is requested again and the countdown can start.
            LaunchedEffect(Unit) {
                autoPlayFocusRequester.requestFocus()
            }
        }

        // Sits outside the visibility check so observing starts even while the row is hidden; the
        // effect suspends on the returned job.
        LaunchedEffect(Unit) {
            store
                .dispatch(PlayerAutoPlayReducer.Action.Observe)
                .join()
        }
    }
}
