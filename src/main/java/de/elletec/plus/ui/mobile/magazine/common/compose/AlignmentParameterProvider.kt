/*
 * Supplies Start, CenterHorizontally and End as horizontal alignment values for Compose preview
 * parameters.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class AlignmentParameterProvider : PreviewParameterProvider<Alignment.Horizontal> {
    override val values =
        sequenceOf(Alignment.Start, Alignment.CenterHorizontally, Alignment.End)
}
