/*
 * Converts loading states for feed entries into ForYouUiState values for the screen. Each entry is
 * numbered by its list position, and one header item is placed before all of them.
 */
package de.elletec.plus.ui.mobile.foryoufeed

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.core.foryoufeed.entities.ForYouFeedEntry
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.mobile.foryoufeed.feed.ForYouFeedItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<RefreshLoadingState<List<MediaWithResolvedPermission<ForYouFeedEntry>>>>.mapToUIState(): Flow<ForYouUiState> =
    map { state ->
        when (state) {
            is RefreshLoadingState.Initial.Error -> ForYouUiState.Error
            RefreshLoadingState.Initial.Loading -> ForYouUiState.Loading
            is RefreshLoadingState.Data -> {
                val feedItems =
                    state.data.mapIndexed { index, entry ->
                        ForYouFeedItem.ForYouFeedEntryItem(entry.media, entry.hasAccess, index)
                    }

                // A loaded list of fewer than four entries becomes Error instead of a feed, even
                // while a refresh is running; for example, three entries yield Error.
                if (feedItems.size < 4) {
                    return@map ForYouUiState.Error
                }

                ForYouUiState.ForYouFeed(
                    listOf(ForYouFeedItem.ForYourFeedHeaderItem) + feedItems,
                    isRefreshing = state.isLoading,
                )
            }
        }
    }
