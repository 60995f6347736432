/*
 * Composable object that passes the labelLambdaKeyNeg1571173170 entry of
 * ComposableSingletonsLabelKt to BreakpointPreview as its content; invoke simply calls
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.BreakpointPreview

internal object LabelLambda404026656 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        BreakpointPreview(
            content = ComposableSingletonsLabelKt.labelLambdaKeyNeg1571173170,
        )
    }
}
