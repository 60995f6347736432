/*
 * Draws the share of time passed between a start and end instant as a progress bar, or an empty
 * Spacer of the same height when either instant is missing. The bar's measured pixel width sets
 * how often the clock is read again. The effect is keyed on the progress value, so each recomputed
 * value starts the next delayed update while the bar is shown.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.compose.preview.PreviewClock
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Lower bound in milliseconds on the refresh interval, so short programs or narrow bars do not
 * poll more than once a second.
 */
private val minUpdateInterval = 1.seconds.inWholeMilliseconds

@Composable
fun ProgramProgress(
    start: Instant?,
    end: Instant?,
    clock: Clock,
    modifier: Modifier = Modifier,
) {
    val height = dimensionResource(R.dimen.sizes2)

    // The Spacer keeps the bar's height, so the layout has the same size with or without times.
    if (start == null || end == null) {
        Spacer(
            modifier = modifier.height(height),
        )
        return
    }

    // Program length in milliseconds, which is spread over the bar's pixels to get the refresh
    // interval.
    val duration = remember(start, end) { (end - start).inWholeMilliseconds }
    var width by remember { mutableIntStateOf(0) }

    // Update about once per pixel of width, but not more often than the minimum interval.
    val updateInterval = remember(duration, width) {
        // Width stays 0 until onSizeChanged reports a size. For example, a 60-minute program
        // (3,600,000 ms) on a 720 px bar refreshes every 5,000 ms, and on a 7,200 px bar the 500
        // ms result is raised to 1,000 ms.
        if (width > 0) {
            (duration / width).coerceAtLeast(minUpdateInterval)
        } else {
            minUpdateInterval
        }
    }

    // Keyed on start and end, so new times compute a fresh value at once instead of waiting for
    // the next delay.
    var progress by remember(start, end) {
        mutableFloatStateOf(calculateProgress(start, end, clock))
    }

    // If the recomputed progress equals the old value, no key changes and no further update is
    // scheduled, as happens with the fixed preview clock.
    LaunchedEffect(start, end, updateInterval, progress) {
        delay(updateInterval)

        progress = calculateProgress(start, end, clock)
    }

    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .background(color = colorResource(R.color.uiMediumContrast))
            .onSizeChanged { width = it.width },
        color = colorResource(R.color.uiHighlight),
    )
}

/**
 * Returns elapsed time divided by total time as a fraction. For example, with start 15:00, end
 * 16:00 and the clock at 15:30, it returns 0.5.
 */
private fun calculateProgress(startTime: Instant?, endTime: Instant?, clock: Clock): Float {
    return if (startTime == null || endTime == null) {
        0f
    } else {
        val currentTime = clock.now()

        ((currentTime - startTime) / (endTime - startTime)).toFloat()
    }
}

@Composable
@Preview
fun ProgramProgressPreview() = RtlTheme {
    // The fixed preview clock puts now halfway between start and end, so the bar renders half
    // full.
    val now = PreviewClock.Preview.now()
    ProgramProgress(
        start = now - 30.minutes,
        end = now + 30.minutes,
        clock = PreviewClock.Preview,
    )
}

@Composable
@Preview
fun ProgramProgressWithoutStartAndEndTimePreview() = RtlTheme {
    // With both times null, only the empty Spacer is drawn.
    ProgramProgress(
        start = null,
        end = null,
        clock = PreviewClock.Preview,
    )
}
