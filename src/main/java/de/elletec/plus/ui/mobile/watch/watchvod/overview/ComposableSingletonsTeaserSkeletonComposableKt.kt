/*
 * Stores two private composable lambdas that draw skeleton placeholders: one calls
 * vodSkeletonTeaserWidget, the other calls showTeaserRowTitleSkeleton with 320 dp.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object ComposableSingletonsTeaserSkeletonComposableKt {
    private val skeletonTeaserWidget: @Composable () -> Unit = {
        vodSkeletonTeaserWidget()
    }

    private val teaserRowTitleSkeleton: @Composable () -> Unit = {
        showTeaserRowTitleSkeleton(320.dp)
    }
}
