/*
 * Renders RtlLabelLiveDynamic with broadcastState set to BroadcastState.UPCOMING and every other
 * argument left at its default.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelRenderUpcoming {
    @Composable
    fun renderLabelUpcoming() {
        RtlLabelLiveDynamic(
            broadcastState = de.elletec.plus.ui.common.utils.BroadcastState.UPCOMING
        )
    }
}
