/*
 * Supplies two sample label strings so that the LimitedLabel preview renders once for each of
 * them.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class LimitedLabelParameterProvider : PreviewParameterProvider<String> {
    override val values =
        sequenceOf("Nur verf√ºgbar bis 27.08.21", "Nur verbleibende Woche")
}
