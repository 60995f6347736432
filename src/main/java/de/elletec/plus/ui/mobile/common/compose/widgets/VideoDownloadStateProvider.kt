/*
 * Feeds TeaserWidgetDownloadState values to Compose previews as a preview parameter provider; its
 * sequence is empty, so it yields none.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState

class VideoDownloadStateProvider : PreviewParameterProvider<TeaserWidgetDownloadState> {
    override val values: Sequence<TeaserWidgetDownloadState> = emptySequence()
}
