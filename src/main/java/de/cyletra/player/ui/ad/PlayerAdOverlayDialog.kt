/*
 * Shows a modal dialog over the player with a bold title and a column of full-width buttons, and
 * hands each choice back to the caller through callbacks. The dialog holds no state of its own.
 * Which buttons appear depends only on showOpenWebsite, and each click or dismissal just invokes
 * the given lambda, so removing the dialog from composition is up to the caller. Each button is
 * drawn by PlayerAdOverlayDialogButton, which handles its own focus and highlight.
 */
package de.cyletra.player.ui.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import cbc.player.ui.R

/**
 * The object with an operator invoke lets call sites write PlayerAdOverlayDialog(...) just like a
 * plain composable function.
 */
object PlayerAdOverlayDialog {

    @Composable
    operator fun invoke(
        showOpenWebsite: Boolean,
        onToAdvisorClicked: () -> Unit,
        onContinueVideoClicked: () -> Unit,
        onStopVideoClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Dismissing the dialog continues the video
        Dialog(
            onDismissRequest = onContinueVideoClicked
        ) {
            // The caller's modifier goes on this black box, so outer size and extra styling come
            // from outside while the inner padding stays fixed.
            Box(
                modifier = modifier.background(color = Color.Black)
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.player_ad_overlay_dialog_title),
                        color = Color.White,
                        fontWeight = FontWeight.Bold
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // When this is false only the continue and stop buttons show, and
                        // onToAdvisorClicked cannot be reached from this dialog.
                        if (showOpenWebsite) {
                            PlayerAdOverlayDialogButton(
                                onToAdvisorClicked,
                                stringResource(id = R.string.player_ad_overlay_dialog_open_website)
                            )
                        }
                        PlayerAdOverlayDialogButton(
                            onContinueVideoClicked,
                            stringResource(id = R.string.player_ad_overlay_dialog_continue)
                        )
                        PlayerAdOverlayDialogButton(
                            onStopVideoClicked,
                            stringResource(id = R.string.player_ad_overlay_dialog_stop_video)
                        )
                    }
                }
            }
        }
    }
}
