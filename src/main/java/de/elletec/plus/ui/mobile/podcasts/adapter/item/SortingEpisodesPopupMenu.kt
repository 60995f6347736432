/*
 * Wraps the sorting menu content in RtlTheme so the composable popup renders inside that theme.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.compose.runtime.Composable
import de.elletec.plus.ui.mobile.common.compose.theme.RtlTheme
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

/**
 * Sorting popup menu for podcast episodes.
 */
internal class SortingEpisodesPopupMenu(
    private val binding: ItemPodcastDetailsHeaderBinding,
    private val item: PodcastDetailsHeaderItem
) {
    @Composable
    fun renderContent() {
        RtlTheme {
            // A new content object is created on each composition; it holds only the binding and
            // item, so no state is lost.
            SortingEpisodesPopupMenuContent(
                binding = binding,
                item = item
            ).renderContent()
        }
    }
}
