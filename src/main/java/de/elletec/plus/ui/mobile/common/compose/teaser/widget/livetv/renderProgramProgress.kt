/*
 * Draws the progress indicator for a one-hour window around the caller's clock. The same clock
 * also drives the indicator's updates.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.component.UpdatingProgressIndicator
import de.elletec.plus.ui.common.compose.preview.PreviewClock
import kotlin.time.Duration.Companion.minutes

@Composable
internal fun renderProgramProgress(clock: PreviewClock) {
    // With start at now minus 15 minutes and end at now plus 45, the span is 60 minutes. At the
    // clock's instant, 15 of those 60, one quarter, have passed.
    UpdatingProgressIndicator(
        programProgressStart = clock.instant.minus(15.minutes),
        programProgressEnd = clock.instant.plus(45.minutes),
        modifier = Modifier.padding(24.dp),
        previewClock = clock,
    )
}
