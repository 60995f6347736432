/*
 * Holds one download state and, in renderContent, draws the download animation in a fixed 16 dp
 * square with the default tint colour. This suits small fixed-state previews.
 */
package de.elletec.plus.ui.mobile.common.compose.widgets

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadState

@Suppress("FunctionName")
class DownloadStateAnimationPreviewLambda(
    private val downloadState: TeaserWidgetDownloadState,
) {

    @Composable
    fun renderContent() {
        DownloadStateAndroidViewAnimation(
            downloadState = downloadState,
            modifier = Modifier.size(16.dp),
        )
    }
}
