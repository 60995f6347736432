/*
 * Holds five boolean switches; nothing here links them, so each can be set on its own.
 */
package de.elletec.plus.ui.common.podcasts.model

data class PodcastLibraryContentToggle(
    val isDownloadsEnabled: Boolean,
    val isContinueListeningRowToggleEnabled: Boolean,
    val isSavedFavoritesRowToggleEnabled: Boolean,
    val isNotificationToggleEnabled: Boolean,
    val isFollowEpisodeToggleEnabled: Boolean,
)
