/*
 * Draws an empty Box that takes its size and placement from the caller's modifier and whose
 * background comes from skeletonColorTransition.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.elletec.plus.ui.common.compose.util.skeletonColorTransition

@Composable
fun SkeletonBox(modifier: Modifier = Modifier) {
    Box(modifier.background(skeletonColorTransition()))
}
