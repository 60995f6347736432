/*
 * Shows the skip-ad button, which dispatches SkipPressed to the store on click and takes focus
 * when first composed.
 */
package de.cyletra.player.ui.skip.ad

import androidx.compose.foundation.focusable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag

import de.cyletra.player.ui.skip.SkipButton
import de.cyletra.player.ui.state.reducer.PlayerStore

object SkipAdView {
    @Composable
    fun Content(
        store: PlayerStore<PlayerSkipAdReducer.State, PlayerSkipAdReducer.Action>,
        modifier: Modifier = Modifier,
    ) {
        // Remembered so the same requester survives recompositions and stays attached to the
        // button.
        val focusRequester = remember { FocusRequester() }

        SkipButton(
            onClick = { store.dispatch(PlayerSkipAdReducer.Action.SkipPressed) },
            modifier = modifier
                .focusable()
                .focusRequester(focusRequester)
                .testTag("SkipAdButton")
        )

        // Keyed on Unit, it requests focus once on entering composition, after the requester is
        // attached.
        LaunchedEffect(key1 = Unit) {
            focusRequester.requestFocus()
        }
    }
}
