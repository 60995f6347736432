/*
 * Composable object that renders RtlLabelLive with the live_event_stream_not_started string
 * resource and live set to false.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.elletec.plus.ui.mobile.common.R

internal object LabelLambda1049614730 {
    @Composable
    operator fun invoke() {
        // invoke only forwards to renderContent, so both draw the same label.
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelLive(
            text = stringResource(R.string.live_event_stream_not_started),
            live = false,
        )
    }
}
