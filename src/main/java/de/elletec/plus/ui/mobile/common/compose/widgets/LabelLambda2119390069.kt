/*
 * Composable object whose invoke call renders RtlLabelLock with default arguments via
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelLambda2119390069 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelLock()
    }
}
