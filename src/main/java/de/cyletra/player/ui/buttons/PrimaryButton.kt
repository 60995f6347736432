/*
 * A composable text button shown in the player: focus or press on the shared interaction source
 * switches it from an outlined look to a filled one. With Progress.Fill, an Animatable fraction
 * from 0 to 1 is drawn as a translucent bar behind the label. Once the fill reaches 1, onComplete
 * runs. The same interactionSource goes to the Button and to the focus and press collectors, so
 * isActive follows the button's own interactions.
 */
package de.cyletra.player.ui.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import cbc.player.ui.R

/**
 * A player button with a text label; with [Progress.Fill] a countdown fills it from the left and
 * calls onComplete once full.
 */
object PrimaryButton {

    /**
     * The fill runs linearly, so it grows by a tenth each second; after 5000 ms, fill.value is 0.5
     * and the bar covers half the width.
     */
    private const val FILL_DURATION_MS = 10_000
    private val FILL_COLOR = Color.White.copy(alpha = 0.3f)

    sealed interface Progress {
        data object None : Progress

        data class Fill(
            val isStarted: Boolean,
            val onComplete: () -> Unit,
        ) : Progress
    }

    @Composable
    operator fun invoke(
        onClick: () -> Unit,
        text: String,
        modifier: Modifier = Modifier,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        progress: Progress = Progress.None,
    ) {
        val isFocused by interactionSource.collectIsFocusedAsState()
        val isPressed by interactionSource.collectIsPressedAsState()
        // Drives the background, the border and the text colour together; the border is dropped
        // exactly when the background is filled.
        val isActive = isFocused || isPressed

        // Remembered so the fill fraction survives recomposition; a new Fill object with the same
        // isStarted does not restart it.
        val fill = remember { Animatable(0f) }
        if (progress is Progress.Fill) {
            // Keyed on isStarted, so each flip cancels the running effect and starts a new one.
            // Turning it false stops the animation where it is, without a reset. Turning it true
            // again animates from that value to 1 over a full 10 s. A cancelled animateTo throws,
            // so onComplete runs only after a finished fill.
            LaunchedEffect(progress.isStarted) {
                if (progress.isStarted) {
                    fill.animateTo(1f, tween(durationMillis = FILL_DURATION_MS, easing = LinearEasing))
                    progress.onComplete()
                }
            }
        } else {
            // Leaving Fill resets the bar to empty, so a later Fill starts from 0.
            LaunchedEffect(Unit) { fill.snapTo(0f) }
        }

        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = if (isActive) colorResource(id = R.color.player_button_color) else Color.Unspecified,
            ),
            shape = RectangleShape,
            border = if (isActive) null else BorderStroke(
                dimensionResource(id = R.dimen.player_focus_border_width),
                color = colorResource(id = R.color.player_button_color),
            ),
            interactionSource = interactionSource,
            modifier = modifier,
        ) {
            Box(
                modifier = if (progress is Progress.Fill) {
                    // fill.value is read inside the draw lambda, so animation frames only redraw
                    // the background and do not recompose the button.
                    Modifier.drawBehind {
                        drawRect(FILL_COLOR, size = size.copy(width = size.width * fill.value))
                    }
                } else {
                    Modifier
                },
            ) {
                // The label is inset by the border width on every side.
                Text(
                    text = text,
                    modifier = Modifier.padding(dimensionResource(id = R.dimen.player_focus_border_width)),
                    color = colorResource(id = if (isActive) R.color.player_pressed else R.color.player_font),
                    fontSize = 18.sp,
                )
            }
        }
    }
}
