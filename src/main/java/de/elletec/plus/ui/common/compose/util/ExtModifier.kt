package de.elletec.plus.ui.common.compose.util

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent

internal fun Modifier.toAspectRatio16x9() = aspectRatio(16f / 9f)

// Paints the animated skeleton color in place of the content.
@Composable
fun Modifier.showSkeleton(show: Boolean) = if (show) {
    val color = skeletonColorTransition()
    // The content is never drawn, only the animated rect, so the skeleton fully hides it.
    this.drawWithContent { drawRect(color) }
} else this
