/*
 * Shows the autoplay controls only while the mapped store state says they are visible. There are
 * two buttons: one dispatches ContinueWatching, and the other dispatches NextEpisode when clicked
 * or when its fill countdown finishes. Focus and key events decide whether that fill runs.
 * Separately, an Observe action is dispatched once when the view enters composition.
 */
package de.cyletra.player.ui.autoplay

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cbc.player.ui.R
import de.cyletra.player.ui.buttons.PrimaryButton
import de.cyletra.player.ui.state.PlayerAutoPlay
import de.cyletra.player.ui.state.isVisible
import de.cyletra.player.ui.state.reducer.PlayerStore
import kotlinx.coroutines.flow.map

object AutoplayView {

    @Composable
    operator fun invoke(store: PlayerStore, modifier: Modifier = Modifier) {
        // The mapped flow is remembered so recomposition reuses the same flow instead of
        // restarting collection. Until the first emission the value is false, so nothing is drawn.
        val isVisible by remember { store.state.map { it.isVisible() } }
            .collectAsState(false)

        // This value is handed to the fill progress. It is false until the store emits.
        val playbackState by remember { store.state.map { it.playbackState } }
            .collectAsState(false)

        val focusRequester = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }
        val isFocused by interactionSource.collectIsFocusedAsState()

        // This flag is only ever set to false here. So after one key press the countdown stays off
        // for as long as this composable remains in composition.
        var progressEnabled by remember { mutableStateOf(true) }

        if (isVisible) {
            Row(
                modifier = modifier
                    // Any key press stops the automatic countdown to the next episode.
                    .onKeyEvent {
                        progressEnabled = false
                        // Returning false leaves the event unconsumed, so the buttons still
                        // receive the key for navigation or clicks.
                        false
                    }
            ) {
                PrimaryButton(
                    onClick = { store.dispatch(PlayerAutoPlay.Action.ContinueWatching) },
                    text = stringResource(id = R.string.continue_watching)
                )

                Spacer(modifier = Modifier.width(20.dp))

                val text = stringResource(id = R.string.next_episode)

                // The fill runs only while the next-episode button has focus and no key has been
                // pressed. Moving focus to the other button swaps in None, which drops the fill.
                val progress = if (isFocused && progressEnabled) {
                    PrimaryButton.Progress.Fill(
                        playbackState = playbackState,
                        onFinished = {
                            store.dispatch(PlayerAutoPlay.Action.NextEpisode)
                        }
                    )
                } else {
                    PrimaryButton.Progress.None
                }

                PrimaryButton(
                    onClick = { store.dispatch(PlayerAutoPlay.Action.NextEpisode) },
                    text = text,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .focusable(true, interactionSource),
                    interactionSource = interactionSource,
                    progress = progress
                )
            }

            // Keyed on Unit, this runs each time the visible branch enters composition. It moves
            // focus to next-episode so the countdown starts without input.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

        // This sits outside the visibility check, so it runs on first composition even while
        // hidden. The join keeps the effect suspended on the dispatched job.
        LaunchedEffect(Unit) {
            store.dispatch(PlayerAutoPlay.Action.Observe).join()
        }
    }

}
