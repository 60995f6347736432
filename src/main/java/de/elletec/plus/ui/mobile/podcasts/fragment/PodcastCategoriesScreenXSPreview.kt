/*
 * Preview wrapper that builds a podcast trackable-teaser builder from the current context and
 * renders the XS preview content inside RtlTheme.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.ui.mobile.common.compose.teaser.tracking.TeaserWidgetPodcastTrackableBuilder
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme

@Composable
private fun PodcastCategoriesScreenXSPreview(
    viewModel: CategoryPodcastsViewModel,
    podcasts: LazyPagingItems<TeaserWidgetListenWithMetaInfo>,
) {
    val builder = TeaserWidgetPodcastTrackableBuilder(LocalContext.current)
    RtlTheme{
        // The view model is passed in the trackable-listener position, so teaser view and click
        // events in this preview reach it.
        PodcastCategoriesScreenXSPreviewContent(
            podcasts,
            viewModel,
            builder,
        )
    }
}
