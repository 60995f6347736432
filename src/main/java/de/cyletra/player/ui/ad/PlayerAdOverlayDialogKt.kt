/*
 * Preview-only code that renders the dialog button with focus already requested, so its focused
 * colors can be checked in the tooling.
 */
@file:JvmName("PlayerAdOverlayDialogKt")

package de.cyletra.player.ui.ad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import cbc.player.ui.R

@Preview
@Composable
private fun PlayerAdOverlayDialogButtonFocusPreview() {
    val requester = remember { FocusRequester() }
    PlayerAdOverlayDialogButton(
        onClick = {},
        text = stringResource(id = R.string.player_ad_overlay_dialog_continue),
        focusRequester = requester
    )
    // Shows the button in its focused state
    LaunchedEffect(Unit) {
        // This runs in the effect after the first composition, once the focusRequester modifier is
        // attached. Requesting focus during composition itself would fail.
        requester.requestFocus()
    }
}
