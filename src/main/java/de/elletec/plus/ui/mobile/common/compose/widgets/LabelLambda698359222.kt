/*
 * Composable object whose invoke call renders RtlLabelLive with default arguments via
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelLambda698359222 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelLive()
    }
}
