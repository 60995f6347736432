/*
 * Draws a rounded linear progress bar showing how much of the span from start to end has passed,
 * and keeps it current as the clock advances. UpdatingProgressIndicator measures its own width and
 * passes it to getProgressUpdates, which holds the fraction in remembered float state and
 * refreshes it from a LaunchedEffect. When either instant is null, a spacer of the same height
 * keeps the layout stable.
 */
package de.elletec.plus.ui.common.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import de.elletec.plus.ui.common.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

@Composable
fun UpdatingProgressIndicator(
    start: Instant?,
    end: Instant?,
    modifier: Modifier = Modifier,
    highlightColor: Color = colorResource(id = R.color.uiHighlight),
    backgroundColor: Color = colorResource(id = R.color.uiMediumContrast),
    clock: Clock = Clock.System
) {
    val height = dimensionResource(id = R.dimen.sizes2)

    if (start != null && end != null) {
        var storedWidth by remember { mutableIntStateOf(0) }
        // storedWidth stays 0 until onSizeChanged reports the first measured width; each width
        // change feeds a new update interval.
        val progressFlow = getProgressUpdates(start, end, storedWidth, clock)

        LinearProgressIndicator(
            progress = progressFlow.value,
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .onSizeChanged { storedWidth = it.width },
            color = highlightColor,
            backgroundColor = backgroundColor,
            strokeCap = StrokeCap.Round
        )
    } else {
        Spacer(modifier.height(height))
    }
}

/**
 * The fraction is not clamped, so it is negative before start and above 1 after end; start 10:00,
 * end 10:10 and now 10:05 give 0.5.
 */
private fun getProgressFraction(start: Instant, end: Instant, clock: Clock): Float =
    ((clock.now() - start) / (end - start)).toFloat()

@Composable
fun getProgressUpdates(
    start: Instant,
    end: Instant,
    storedWidth: Int,
    clock: Clock,
    updateInterval: Duration = 1.seconds
): State<Float> {
    // Keyed on start and end only, so new instants reset the state but a different clock does not.
    val progressFlow = remember(start, end) {
        mutableFloatStateOf(getProgressFraction(start, end, clock))
    }

    val durationMillis = remember(start, end) { (end - start).inWholeMilliseconds }
    // Update about once per pixel of width, but at least every updateInterval.
    val interval = remember(durationMillis, storedWidth, updateInterval) {
        // 60 s over 300 px gives 200 ms; 600 s over 300 px gives 2000 ms, capped at 1000 ms.
        if (storedWidth > 0) {
            (durationMillis / storedWidth).coerceAtMost(updateInterval.inWholeMilliseconds)
        } else {
            updateInterval.inWholeMilliseconds
        }
    }
    // Keying on the current value makes each write relaunch the effect, so updates continue only
    // while each recomputed fraction differs from the last.
    LaunchedEffect(start, end, interval, progressFlow.floatValue) {
        delay(interval)
        progressFlow.floatValue = getProgressFraction(start, end, clock)
    }
    return progressFlow
}
