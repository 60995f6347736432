/*
 * Supplies true and false so previews render the overview screen once for each flag value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class WatchOverviewScreenPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(true, false)
}
