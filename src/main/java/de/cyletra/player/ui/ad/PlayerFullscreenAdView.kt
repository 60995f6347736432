/*
 * Shows a full-screen ad surface driven by a PlayerStore. It reads two boolean flags from the
 * store's state flow and shows the overlay dialog only while the overlay flag is set. Taps, dialog
 * buttons and confirm keys become store actions. No state is held here beyond the collected flags,
 * and every change goes through dispatch.
 */
package de.cyletra.player.ui.ad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import de.cyletra.player.ui.state.PlayerFullscreenAdReducer
import de.cyletra.player.ui.state.reducer.PlayerStore
import kotlinx.coroutines.flow.map

object PlayerFullscreenAdView {
    @Composable
    operator fun invoke(store: PlayerStore<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action>, modifier: Modifier = Modifier) {
        // remember keeps the mapped flow the same across recompositions, so collection does not
        // restart each time; the flag reads false until the first state arrives.
        val isOverlayVisible by remember { store.state.map { it.isAdOverlayVisible } }.collectAsState(false)
        val hasAdvisorUrl by remember { store.state.map { it.hasAdvisorUrl } }.collectAsState(false)

        // A tap anywhere on the box, whether the overlay is shown or not, sends the same
        // play/pause action as the dialog's continue button.
        Box(modifier = modifier
            .fillMaxSize()
            .clickable { onPlayPauseTapped(store) }
            .focusable(), contentAlignment = Alignment.Center) {
            if (isOverlayVisible) {
                PlayerAdOverlayDialog(
                    showOpenWebsite = hasAdvisorUrl,
                    onToAdvisorClicked = { dispatchToAdvisorTapped(store) },
                    onContinueVideoClicked = { dispatchPlayPauseClicked(store) },
                    onStopVideoClicked = { dispatchCloseTapped(store) },
                    modifier = Modifier.onKeyEvent { keyEvent ->

                        if (keyEvent.type == KeyEventType.KeyDown) {
                            // Only KeyDown of these four keys is consumed; other keys and all
                            // KeyUp events return false and keep propagating.
                            when (keyEvent.key) {
                                Key.Enter, Key.NumPadEnter, Key.DirectionCenter, Key.Spacebar -> {
                                    store.dispatch(PlayerFullscreenAdReducer.Action.OnPlayPauseClicked)
                                    return@onKeyEvent true
                                }
                                else -> {}
                            }
                        }

                        false
                    })
            }
        }
        // The Unit key runs this once per entry into composition; join waits for what dispatch
        // returns, and that wait ends if the view leaves composition.
        LaunchedEffect(Unit) {
            store.dispatch(PlayerFullscreenAdReducer.Action.OnLaunch).join()
        }
    }

    private fun onPlayPauseTapped(store: PlayerStore<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action>) {
        store.dispatch(PlayerFullscreenAdReducer.Action.OnPlayPauseClicked)
    }

    private fun dispatchToAdvisorTapped(store: PlayerStore<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action>) {
        store.dispatch(PlayerFullscreenAdReducer.Action.OnToAdvisorTapped)
    }

    private fun dispatchPlayPauseClicked(store: PlayerStore<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action>) {
        store.dispatch(PlayerFullscreenAdReducer.Action.OnPlayPauseClicked)
    }

    /**
     * The dialog's stop button maps to OnCloseTapped rather than to a stop action.
     */
    private fun dispatchCloseTapped(store: PlayerStore<PlayerFullscreenAdReducer.State, PlayerFullscreenAdReducer.Action>) {
        store.dispatch(PlayerFullscreenAdReducer.Action.OnCloseTapped)
    }
}
