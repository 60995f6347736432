/*
 * Feeds Compose previews one rendering per sub-navigation type, in list order. The values are a
 * lazy sequence over the companion's fixed list of eight types, so previewing another type means
 * adding it to that list.
 */
package de.elletec.plus.ui.mobile.common.compose.teaser.row

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType

private class WatchExploreSubNavigationTypePreviewParameterProvider : PreviewParameterProvider<WatchExploreSubNavigationType> {
    override val values = types.asSequence()

    companion object {
        val types: List<WatchExploreSubNavigationType> = listOf(
            WatchExploreSubNavigationType.LiveTV,
            WatchExploreSubNavigationType.LiveEvents,
            WatchExploreSubNavigationType.Sports,
            WatchExploreSubNavigationType.Shows,
            WatchExploreSubNavigationType.Series,
            WatchExploreSubNavigationType.Movies,
            WatchExploreSubNavigationType.FastChannels,
            WatchExploreSubNavigationType.TopicWorld,
        )
    }
}
