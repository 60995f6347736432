/*
 * Builds the podcast favorites view state from the loaded content rows and the current chip state.
 * It starts from a default state and applies one copy per row. Each row is either shown or
 * replaced by an empty list, depending on which chips are checked. A row whose load has no success
 * value leaves its field as constructed.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.ui.common.general.loading.refresh.success

internal class OnlinePodcastFavoritesViewStateBuilder {
    @Suppress("CognitiveComplexMethod")
    fun buildState(
        rows: PodcastContentRows,
        chipState: PodcastChoiceChipState,
        showFavorites: Boolean,
    ): PodcastFavoritesViewState? {
        // A null result means the favorites section is hidden, whatever the rows or chips hold.
        if (!showFavorites) {
            return null
        }

        var state = PodcastFavoritesViewState(
            includeSystemNotification = chipState.hasAnyChecked(),
        )

        // Because && binds tighter than ||, downloads are cleared when followL2 is checked, or
        // when followEpisodeL2 is checked without downloadL2. For example, with followEpisodeL2
        // and downloadL2 both true, the data is kept.
        state = rows.allDownloadedPodcastEpisodesData.success?.let { data ->
            state.copy(
                allDownloadedEpisodeData = if (
                    chipState.followL2ChoiceChipChecked ||
                    chipState.followEpisodeL2ChoiceChipChecked &&
                    chipState.downloadL2ChoiceChipChecked.not()
                ) {
                    listOf()
                } else {
                    data
                },
            )
        } ?: state

        // Any checked chip hides the continue-listening row.
        state = rows.continueListeningData.success?.let { data ->
            state.copy(
                continueListeningData = if (chipState.hasAnyChecked()) {
                    listOf()
                } else {
                    data
                },
            )
        } ?: state

        state = rows.savedFavoritesData.success?.let { data ->
            state.copy(
                favoritePodcastList = if (
                    chipState.downloadL2ChoiceChipChecked ||
                    chipState.followEpisodeL2ChoiceChipChecked ||
                    chipState.notificationL3ChoiceChipChecked
                ) {
                    listOf()
                } else {
                    data
                },
            )
        } ?: state

        // Unlike the success-gated rows, the notification and downloaded rows come straight from
        // rows and are shown only while their L3 chip is checked.
        state = state.copy(
            podcastNotificationData = if (chipState.notificationL3ChoiceChipChecked.not()) {
                listOf()
            } else {
                rows.notificatedFavoritesPodcast
            },
        )

        state = rows.allFavoriteEpisodeData.success?.let { data ->
            state.copy(
                favoritePodcastEpisodeList = if (
                    chipState.downloadL2ChoiceChipChecked ||
                    chipState.followL2ChoiceChipChecked ||
                    chipState.downloadL3ChoiceChipChecked
                ) {
                    listOf()
                } else {
                    data
                },
            )
        } ?: state

        state = state.copy(
            downloadedEpisodeData = if (chipState.downloadL3ChoiceChipChecked.not()) {
                listOf()
            } else {
                rows.downloadedFavoritesEpisode
            },
        )

        return state
    }
}
