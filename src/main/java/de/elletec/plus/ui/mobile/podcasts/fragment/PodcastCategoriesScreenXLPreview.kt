/*
 * Preview wrapper that renders the XL preview content inside RtlTheme, passing its paging items
 * and tracking dependencies straight through.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo

@Composable
private fun PodcastCategoriesScreenXLPreview(
    items: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
    trackableTeaserListener: OnTrackableTeaserEventListener,
    trackableTeaserBuilder: TrackableTeaserBuilder<TeaserWidget>,
) {
    // The theme wraps the content so the screen's RtlTheme colours resolve inside the preview.
    RtlTheme{
        PodcastCategoriesScreenXLPreviewContent(
            items,
            trackableTeaserListener,
            trackableTeaserBuilder,
        )
    }
}
