/*
 * Composable object that passes the labelLambdaKeyNeg492199489 entry of
 * ComposableSingletonsLabelKt to BreakpointPreview as its content; invoke simply calls
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.BreakpointPreview

internal object LabelLambda7 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        BreakpointPreview(
            content = ComposableSingletonsLabelKt.labelLambdaKeyNeg492199489,
        )
    }
}
