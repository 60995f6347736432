/*
 * Composable object whose invoke call renders RtlLabelLock with default arguments via
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelLambda695800511 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelLock()
    }
}
