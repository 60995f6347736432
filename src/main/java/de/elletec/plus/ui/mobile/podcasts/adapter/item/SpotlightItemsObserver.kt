package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.core.view.isVisible
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

internal class SpotlightItemsObserver(
    private val binding: ItemPodcastDetailsHeaderBinding,
    private val item: PodcastDetailsHeaderItem,
) : suspend (Triple<List<PodcastEpisode>, Boolean, FeatureToggle>) -> Unit {
    override suspend fun invoke(triple: Triple<List<PodcastEpisode>, Boolean, FeatureToggle>) {
        val (items, isLoading, podcastEnabledToggle) = triple
        // The carousel shows only when the podcast toggle is on and there is at least one episode.
        binding.cvSpotlightCarousel.isVisible = podcastEnabledToggle.isEnabled && items.isNotEmpty()
        // Content is replaced on every emission, even while the carousel is hidden, so it always
        // reflects the latest triple.
        binding.cvSpotlightCarousel.setContent {
            RtlTheme{
                SpotlightCarousel(
                    items = items,
                    binding = binding,
                    isLoading = isLoading,
                    item = item,
                )
            }
        }
    }
}
