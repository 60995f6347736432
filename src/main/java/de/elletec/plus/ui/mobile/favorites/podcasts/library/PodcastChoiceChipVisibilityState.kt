package de.elletec.plus.ui.mobile.favorites.podcasts.library

/**
 * Describes the visibility of the podcast ChoiceChips.
 *
 * @param isDownloadChoiceChipVisible: Indicates if the Download ChoiceChip is visible
 * @param isFollowChoiceChipVisible: Indicates if the Follow ChoiceChip is visible
 * @param isNotificationChoiceChipVisible: Indicates if the Notification ChoiceChip is visible
 * @param isFollowEpisodeChoiceChipVisible: Indicates if the Follow Episode ChoiceChip is visible
 * @param isFavoriteDownloadChoiceChipVisible: Indicates if the Favorite, Download ChoiceChip is
 * visible
 */
internal data class PodcastChoiceChipVisibilityState(
    val isDownloadChoiceChipVisible: Boolean,
    val isFollowChoiceChipVisible: Boolean,
    val isNotificationChoiceChipVisible: Boolean,
    val isFollowEpisodeChoiceChipVisible: Boolean,
    val isFavoriteDownloadChoiceChipVisible: Boolean,
)
