/*
 * Feeds false, then true, into a parameterized preview; count is taken from that same sequence.
 */
package de.elletec.plus.ui.mobile.common.compose.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(false, true)
    override val count: Int = values.count()
}
