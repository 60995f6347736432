package de.elletec.plus.ui.mobile.favorites.podcasts.library

/**
 * Initial state of the podcast choice chips.
 *
 * @param isDownloadRowToggleEnabled: Download row toggle is enabled
 * @param isNotificationToggleEnabled: Notification toggle is enabled or disabled
 * @param isFollowEpisodeToggleEnabled: Follow episode toggle chip is enabled or disabled
 * @param isOnline: Indicates if the device is online
 */
internal data class InitialChoiceChipState(
    val isDownloadRowToggleEnabled: Boolean,
    val isNotificationToggleEnabled: Boolean,
    val isFollowEpisodeToggleEnabled: Boolean,
    val isOnline: Boolean,
)
