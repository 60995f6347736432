/*
 * Draws the progress indicator with padding and without any program time range.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.widget.livetv

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.ui.common.compose.component.UpdatingProgressIndicator
import de.elletec.plus.ui.common.compose.preview.PreviewClock

@Composable
internal fun renderIndicator() {
    // Both bounds are null, so no program start or end is supplied. The default preview clock is
    // still passed in.
    UpdatingProgressIndicator(
        programProgressStart = null,
        programProgressEnd = null,
        modifier = Modifier.padding(24.dp),
        previewClock = PreviewClock.default,
    )
}
