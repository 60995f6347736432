/*
 * Draws one full-width outlined text button whose background and label color switch while it is
 * pressed or focused. One MutableInteractionSource is handed to TextButton and also observed here.
 * As the button reports presses and focus changes, the collected states update and trigger
 * recomposition with the new colors. The label is uppercased and kept on a single unwrapped line.
 */
package de.cyletra.player.ui.ad

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cbc.player.ui.R

object PlayerAdOverlayDialogButton {

    /**
     * The default FocusRequester is remembered per call site and never exposed. A caller that
     * wants to move focus onto the button must pass its own, as the preview does.
     */
    @Composable
    operator fun invoke(
        onClick: () -> Unit,
        text: String,
        focusRequester: FocusRequester = remember { FocusRequester() }
    ) {
        // Remembered so the same source survives recomposition. A fresh one each time would lose
        // the pressed and focused states collected from it.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        val isFocused by interactionSource.collectIsFocusedAsState()
        val borderStroke = BorderStroke(1.dp, Color(0x33FFFFFF))
        // Pressed or focused buttons get a highlighted background
        val buttonColors = ButtonDefaults.textButtonColors(
            backgroundColor = if (isPressed || isFocused) {
                Color(0xFFFDFEFF)
            } else {
                Color.Transparent
            },
            contentColor = colorResource(id = R.color.ad_overlay_text_color)
        )
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth(),
            interactionSource = interactionSource,
            border = borderStroke,
            colors = buttonColors
        ) {
            // The label color uses the same pressed-or-focused test as the background, so both
            // always switch together. Uppercasing with softWrap off and maxLines 1 keeps long text
            // on one line and clips what does not fit.
            Text(
                text = text.uppercase(),
                modifier = Modifier.padding(vertical = 4.dp),
                color = if (isPressed || isFocused) {
                    colorResource(id = R.color.player_active_text_color)
                } else {
                    colorResource(id = R.color.player_passive_text_color)
                },
                softWrap = false,
                maxLines = 1
            )
        }
    }
}
