/*
 * Composable object that renders RtlTextLabel with the fixed text "Long Text Label", with invoke
 * forwarding to renderContent.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LabelLambda108740454 {
    @Composable
    operator fun invoke() {
        renderContent()
    }

    @Composable
    fun renderContent() {
        RtlTextLabel(
            text = "Long Text Label",
            modifier = Modifier.width(80.dp),
        )
    }
}
