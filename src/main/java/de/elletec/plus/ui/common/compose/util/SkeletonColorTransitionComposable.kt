/*
 * Returns a color that fades endlessly between the low-contrast and medium-contrast resource
 * colors, so skeleton placeholders pulse instead of sitting still.
 */
package de.elletec.plus.ui.common.compose.util

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import de.elletec.plus.ui.common.R

@Composable
fun skeletonColorTransition(): Color {
    // The transition is remembered, so the animation keeps running across recompositions instead
    // of restarting.
    val transition = rememberInfiniteTransition(label = "Skeleton fade animation")
    // Each leg runs 1000 ms with ease-in-out; Reverse then returns from medium to low, so one full
    // cycle takes 2000 ms.
    val color by transition.animateColor(
        initialValue = colorResource(id = R.color.uiLowContrast),
        targetValue = colorResource(id = R.color.uiMediumContrast),
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = EaseInOut),
            repeatMode = RepeatMode.Reverse
        ),
        label = "Skeleton fade animation"
    )
    return color
}
