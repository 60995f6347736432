/*
 * Composable object whose invoke call renders RtlLabelUpgrade with its default arguments through
 * renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelLambda1025466380 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlLabelUpgrade()
    }
}
