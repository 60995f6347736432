/*
 * Shows the time left until an instant as text and refreshes it at each whole minute of the clock.
 * The remembered duration is a key of the effect, so each newly stored value starts the next wait.
 * Once the value stops changing, for example when it stays at zero, the updates end. A null
 * instant shows empty text.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import de.elletec.plus.ui.common.utils.TimeUtils
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Milliseconds per second, used to turn the wait in seconds into a delay.
 */
private val ONE_SECOND = 1.seconds.inWholeMilliseconds
/**
 * Seconds per minute, used to find the offset into the current minute.
 */
private val ONE_MINUTE = 1.minutes.inWholeSeconds

@Composable
fun RemainingPlayTime(
    instant: Instant?,
    textStyle: TextStyle,
    color: Color,
    clock: Clock,
    modifier: Modifier = Modifier,
) {
    // The first value is taken from the clock during composition and can be negative if the
    // instant has already passed.
    var duration by remember(instant) { mutableStateOf(instant?.let { it - clock.now() }) }

    LaunchedEffect(instant, duration) {
        if (instant == null) {
            duration = null
            return@LaunchedEffect
        }

        // Wait until the next whole minute.
        val remainder = clock.now().epochSeconds.mod(ONE_MINUTE)

        // For example, 45 seconds into a minute the remainder is 45, so the wait is 15 seconds, or
        // 15,000 ms.
        delay((ONE_MINUTE - remainder) * ONE_SECOND)

        (instant - clock.now()).let {
            // Non-positive values are stored as zero, which ends the updates, and each new value
            // restarts the effect for the next minute.
            duration = it.coerceAtLeast(Duration.ZERO)
        }
    }

    Text(
        text = getRemainingPlayTimeString(duration),
        modifier = modifier,
        color = color,
        maxLines = 1,
        style = textStyle,
    )
}

@Composable
private fun getRemainingPlayTimeString(duration: Duration?): String {
    // Negative durations are shown as zero, and whole seconds are passed to the formatter as an
    // Int.
    return duration?.let { duration ->
        val safeDuration = if (duration < Duration.ZERO) {
            Duration.ZERO
        } else {
            duration
        }

        TimeUtils.formatRemainingTime(LocalContext.current, safeDuration.inWholeSeconds.toInt())
    } ?: ""
}
