/*
 * Composable object whose invoke call renders RtlLabelLiveDynamic for BroadcastState.LIVE by
 * delegating to renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.common.utils.BroadcastState

internal object LabelLambda1548069575 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelLiveDynamic(BroadcastState.LIVE)
    }
}
