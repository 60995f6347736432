/*
 * Renders RtlLabelLiveDynamic with broadcastState set to BroadcastState.ENDED and every other
 * argument left at its default.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelRenderEnded {
    @Composable
    fun renderLabelEnded() {
        RtlLabelLiveDynamic(
            broadcastState = de.elletec.plus.ui.common.utils.BroadcastState.ENDED
        )
    }
}
