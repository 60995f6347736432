/*
 * Draws the skip-intro button as a rectangular Material button whose look switches between an
 * outlined idle style and a filled active style. Focus, press and hover are read from one
 * interaction source. The same source is passed to the Button, so the button's own events drive
 * this styling. Callers may pass their own source to share or observe that state.
 */
package de.cyletra.player.ui.skip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import cbc.player.ui.R

object SkipButton {

    /**
     * The default interaction source is remembered so that it survives recomposition. A new source
     * on each recomposition would drop the collected focus, press and hover state.
     */
    @Composable
    operator fun invoke(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        val isFocused by interactionSource.collectIsFocusedAsState()
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // Any one of the three states makes the button active; for example, a button that is
        // focused but not pressed still gets the filled style and the pressed text colour.
        val isActive = isFocused || isPressed || isHovered

        val textColor = colorResource(
            id = if (isActive) R.color.player_pressed else R.color.player_font
        )
        // The border is drawn only when idle. When active, the background is filled with the same
        // player_button_color, so the border is dropped.
        val borderStroke = if (isActive) {
            null
        } else {
            BorderStroke(
                dimensionResource(id = R.dimen.player_focus_border_width),
                color = colorResource(id = R.color.player_button_color)
            )
        }

        // Shape, border and colours are set here, while the caller's modifier controls size and
        // placement.
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isActive) {
                    colorResource(id = R.color.player_button_color)
                } else {
                    Color.Unspecified
                },
            ),
            shape = RectangleShape,
            border = borderStroke,
            interactionSource = interactionSource,
            modifier = modifier,
        ) {
            // The label always shows the skip_intro string. Its padding comes from resources, and
            // the font size is fixed at 18sp.
            Text(
                text = stringResource(id = R.string.skip_intro),
                modifier = Modifier
                    .padding(
                        start = dimensionResource(id = R.dimen.intro_skip_padding_start),
                        top = dimensionResource(id = R.dimen.intro_skip_padding_top),
                        end = dimensionResource(id = R.dimen.intro_skip_padding_end),
                        bottom = dimensionResource(id = R.dimen.intro_skip_padding_bottom),
                    ),
                color = textColor,
                fontSize = 18.sp,
            )
        }
    }
}
