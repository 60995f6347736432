package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import de.elletec.plus.ui.common.compose.component.Skeleton
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint

object ComposableSingletonsItemSelectionSkeletonRow {

    /**
     * Draws the skeleton row on black, anchored top-start, so its placeholder blocks show against
     * a dark background.
     */
    val skeletonRowLambda = @Composable {
        Box(modifier = Modifier.background(Color.Black), contentAlignment = Alignment.TopStart) {
            ItemSelectionSkeletonRow()
        }
    }

    /**
     * The Int argument is ignored, so every index draws the same full-width skeleton.
     */
    val skeletonLambda = @Composable { _: Int ->
        Skeleton(
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // Provides the breakpoint resolved from the current context to the skeleton row
    private val breakpointLambda = @Composable {
        val breakpoint = resolveBreakpoint(context = LocalContext.current)

        // The row has to compose inside this provider to read the breakpoint resolved above from
        // localBreakpoint.
        CompositionLocalProvider(localBreakpoint provides breakpoint) {
            skeletonRowLambda()
        }
    }
}
