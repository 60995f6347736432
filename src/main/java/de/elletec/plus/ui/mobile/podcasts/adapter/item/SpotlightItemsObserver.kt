/*
 * Receives the header's combined triple of exclusive episodes, premium access and spotlight flag,
 * and shows the spotlight carousel only when the flag is true and the list is not empty. Example:
 * the flag is true but there are no episodes, so the carousel is hidden. Either way, it sets the
 * carousel's compose content to a PodcastDetailsSpotlight inside RtlTheme, passing the episodes,
 * binding, access flag and header item.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.core.view.isVisible
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class SpotlightItemsObserver(
    private val binding: ItemPodcastDetailsHeaderBinding,
    private val item: PodcastDetailsHeaderItem,
) : suspend (Triple<List<PodcastEpisode>, Boolean, Boolean>) -> Unit {
    override suspend fun invoke(triple: Triple<List<PodcastEpisode>, Boolean, Boolean>) {
        val (items, hasPremiumAccess, spotlightEnabled) = triple
        binding.spotlightCarousel.isVisible = spotlightEnabled && items.isNotEmpty()
        // Content is replaced on every invocation, even while the carousel is hidden, so the
        // latest episodes are in place once it becomes visible.
        binding.spotlightCarousel.setContent {
            RtlTheme{
                PodcastDetailsSpotlight(
                    items = items,
                    binding = binding,
                    hasUpgradeForPodcast = hasPremiumAccess,
                    item = item,
                )
            }
        }
    }
}
