package de.elletec.plus.ui.common.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.util.skeletonColorTransition

/**
 * Loading placeholder: an empty box sized by the modifier, with rounded corners of [radius] and the
 * pulsing skeleton colour.
 */
@Composable
fun Skeleton(modifier: Modifier = Modifier, radius: Dp = 0.dp) {
    Box(modifier.clip(RoundedCornerShape(radius)).background(skeletonColorTransition()))
}
