package de.elletec.plus.ui.mobile.favorites.podcasts.library

/**
 * State of the podcast choice chips depending on the network availability.
 *
 * @param isOnline: Indicates if the device is online
 * @param isDownloadChoiceChipChecked: Indicates if the Download ChoiceChip is checked
 * @param isFollowEpisodeToggleEnabled: Indicates if the Follow Episode Toggle Chip is enabled
 * @param isNotificationToggleEnabled: Indicates if the Notification Toggle Chip is enabled
 */
internal data class OfflineChoiceChipState(
    val isOnline: Boolean,
    val isDownloadChoiceChipChecked: Boolean,
    val isFollowEpisodeToggleEnabled: Boolean,
    val isNotificationToggleEnabled: Boolean,
)
