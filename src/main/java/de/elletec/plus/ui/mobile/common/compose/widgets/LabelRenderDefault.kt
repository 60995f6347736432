/*
 * Renders RtlLabelExclusive with all of its default arguments.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.runtime.Composable

internal object LabelRenderDefault {
    @Composable
    fun renderLabelDefault() {
        RtlLabelExclusive()
    }
}
