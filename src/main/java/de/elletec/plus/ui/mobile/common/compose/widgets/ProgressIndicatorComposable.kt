/*
 * Draws a horizontal progress bar that fills the available width, is 2 dp tall with round stroke
 * ends, is clipped to the small theme shape, and takes its bar and track colours from the theme.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

import de.elletec.plus.ui.common.compose.theme.RtlShapes
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
fun RtlLinearProgressIndicator(modifier: Modifier = Modifier, progress: Float = 0f) {
    // The caller's modifier comes first, so the full width, fixed height and clip are applied
    // after it; progress is a fraction, where 0.5f fills half the track and the default 0f shows
    // only the track.
    val linearModifier = modifier
        .fillMaxWidth()
        .height(2.dp)
        .clip(RtlShapes.small)
    LinearProgressIndicator(
        modifier = linearModifier,
        progress = progress,
        color = RtlTheme.colors.uiHighlight,
        backgroundColor = RtlTheme.colors.uiMediumContrast,
        strokeCap = StrokeCap.Round,
    )
}
