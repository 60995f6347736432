/*
 * Renders the podcast spotlight carousel in Compose for the details header, providing a breakpoint
 * resolved from the current context to everything inside. Episodes are passed as an immutable
 * list, the lock icon shows when the podcast has no upgrade, teaser events go to the header's view
 * model, and item clicks open episode details.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.mobile.common.R
import de.elletec.plus.ui.mobile.common.breakpoints.localBreakpoint
import de.elletec.plus.ui.mobile.common.breakpoints.resolveBreakpoint
import de.elletec.plus.ui.mobile.common.compose.spotlight.PodcastSpotlightCarousel
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun PodcastDetailsSpotlight(
    items: List<PodcastEpisode>,
    binding: ItemPodcastDetailsHeaderBinding,
    hasUpgradeForPodcast: Boolean,
    item: PodcastDetailsHeaderItem,
) {
    CompositionLocalProvider(localBreakpoint provides resolveBreakpoint(LocalContext.current)) {
        PodcastSpotlightCarousel(
            widgets = items.toImmutableList(),
            title = binding.root.context.getString(R.string.podcast_spotlight_headline),
            initialPage = 0,
            showLockIcon = !hasUpgradeForPodcast,
            onTrackableTeaserEventListener = item.podcastDetailsHeaderItemViewModel.viewModel,
            onItemClick =
                remember(item) {
                    { episodeId, podcastId -> item.openEpisodeDetails(episodeId, podcastId) }
                },
        )
    }
}

/**
 * The click lambda supplies episodeId first, but the target takes podcastId first, so the
 * arguments are swapped here on purpose.
 */
private fun PodcastDetailsHeaderItem.openEpisodeDetails(episodeId: String, podcastId: String) {
    navigationHandler.onNavigate(NavigationTarget.Mobile.PodcastEpisodeDetails(podcastId, episodeId))
}
