/*
 * Models the states the feed screen can show; only ForYouFeed carries data, namely the item list
 * and a refreshing flag.
 */
package de.elletec.plus.ui.mobile.foryoufeed

import de.elletec.plus.ui.mobile.foryoufeed.feed.ForYouFeedItem

sealed interface ForYouUiState {
    object Loading : ForYouUiState

    data class ForYouFeed(
        val feedEntries: List<ForYouFeedItem>,
        val isRefreshing: Boolean,
    ) : ForYouUiState

    object Error : ForYouUiState

    object Unauthorized : ForYouUiState

    object Initial : ForYouUiState
}
