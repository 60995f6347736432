package de.elletec.plus.ui.mobile.favorites.podcasts.library

data class PodcastChoiceChipState(
    val isDownloadL2ChoiceChipVisible: Boolean,
    val isDownloadL2ChoiceChipChecked: Boolean,
    val isFollowL2ChoiceChipVisible: Boolean,
    val isFollowL2ChoiceChipChecked: Boolean,
    val isFollowEpisodeL2ChoiceChipVisible: Boolean,
    val isFollowEpisodeL2ChoiceChipChecked: Boolean,
    val isNotificationL3ChoiceChipVisible: Boolean,
    val isNotificationL3ChoiceChipChecked: Boolean,
    val isDownloadL3ChoiceChipVisible: Boolean,
    val isDownloadL3ChoiceChipChecked: Boolean
) {
    /**
     * Visibility flags are not read, so a chip that is checked while hidden still counts. Returns
     * false only when all five checked flags are false.
     */
    fun hasAnyChecked(): Boolean =
        isNotificationL3ChoiceChipChecked
            || isDownloadL2ChoiceChipChecked
            || isFollowL2ChoiceChipChecked
            || isFollowEpisodeL2ChoiceChipChecked
            || isDownloadL3ChoiceChipChecked
}
