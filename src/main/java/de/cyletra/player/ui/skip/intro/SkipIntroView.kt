/*
 * Shows a skip-intro button while the store's state is not skipping, and tells the store when the
 * view starts. Button visibility comes from mapping the store's state flow, a press dispatches
 * ButtonPressed, and the first composition dispatches Started. Focus moves to the button shortly
 * after it appears.
 */
package de.cyletra.player.ui.skip.intro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import de.cyletra.player.ui.skip.SkipButton
import de.cyletra.player.ui.state.reducer.PlayerStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map

internal object SkipIntroView {
    @Composable
    operator fun invoke(
        store: PlayerStore<PlayerSkipIntroReducer.State, PlayerSkipIntroReducer.Action>,
        modifier: Modifier = Modifier,
    ) {
        // Remembering the mapped flow keeps collection from restarting on recomposition; the
        // initial false hides the button until the first state arrives.
        val shouldDisplaySkipIntroButton = remember {
            store
                .state
                .map { !it.isSkipping }
        }.collectAsState(initial = false)

        val focusRequester = remember { FocusRequester() }

        if (shouldDisplaySkipIntroButton.value) {
            SkipButton(
                onClick = { onSkipButtonPressed(store) },
                modifier = modifier
                    .focusRequester(focusRequester)
                    .testTag("SkipIntroButton"),
            )

            // Runs each time the button enters composition; the short delay lets the focus
            // requester attach first.
            LaunchedEffect(Unit) {
                delay(100)
                focusRequester.requestFocus()
            }
        }

        // The Unit key dispatches Started once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            val action = PlayerSkipIntroReducer.Action.Started
            store
                .dispatch(action)
                .join()
        }
    }

    /**
     * Called from the click handler, so the dispatch is not awaited.
     */
    private fun onSkipButtonPressed(store: PlayerStore<PlayerSkipIntroReducer.State, PlayerSkipIntroReducer.Action>) {
        val action = PlayerSkipIntroReducer.Action.ButtonPressed
        store.dispatch(action)
    }
}
