/*
 * Renders the episode sort popup from a menu resource and takes its expanded state from the header
 * item's sortingPopupVisible flow. Menu clicks are mapped to sort orders and sent to the item's
 * view model. Dismissing writes false back to that flow, which collapses the menu on the next
 * recomposition.
 */
package de.elletec.plus.ui.mobile.podcasts.adapter.item

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.elletec.plus.ui.common.podcasts.model.SortPodcastEpisodesFilter
import de.elletec.plus.ui.mobile.common.compose.widgets.RtlMenuResPopupMenu
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.ui.mobile.podcasts.databinding.ItemPodcastDetailsHeaderBinding

/**
 * Content of the sorting popup menu: applies the chosen sort order and hides the menu on dismiss.
 */
internal class SortingEpisodesPopupMenuContent(
    private val binding: ItemPodcastDetailsHeaderBinding,
    private val item: PodcastDetailsHeaderItem
) {
    @Composable
    fun renderContent() {
        // The expanded flag is collected with collectAsStateWithLifecycle, so the menu follows the
        // flow only while the lifecycle is at least started.
        RtlMenuResPopupMenu(
            context = binding.root.context,
            menuRes = R.menu.sorting_episodes_popup_menu,
            expanded = item.sortingPopupVisible.collectAsStateWithLifecycle().value,
            onMenuItemClick = { id -> handleSortOrderSelected(item, id) },
            onDismiss = { dismissSortingMenu(item) }
        )
    }
    private fun handleSortOrderSelected(item: PodcastDetailsHeaderItem, itemId: Int) {
        // Only the two known item ids map to an order; any other id returns early without
        // notifying the view model.
        val sortOrder = when (itemId) {
            R.id.tvNewestFirst -> SortPodcastEpisodesFilter.SortOrder.NEW_TO_OLD
            R.id.tvOlderFirst -> SortPodcastEpisodesFilter.SortOrder.OLD_TO_NEW
            else -> return
        }
        item.podcastDetailsHeaderItemViewModel.onSortFilterSelected(SortPodcastEpisodesFilter(sortOrder))
    }
    private fun dismissSortingMenu(item: PodcastDetailsHeaderItem) {
        item.sortingPopupVisible.value = false
    }
}
