/*
 * Copies the enabled flag of five feature toggles into one PodcastLibraryContentToggle for the
 * podcast library. Arguments are passed by name, so the parameter order, which differs from the
 * field order, cannot swap flags. The body only reads properties and never suspends.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.ui.common.podcasts.model.PodcastLibraryContentToggle

internal class PodcastContentTogglesBuilder {
    suspend fun buildToggles(
        continueListeningToggle: FeatureToggle,
        favoritePodcastsToggle: FeatureToggle,
        podcastNotificationsToggle: FeatureToggle,
        downloadedEpisodesToggle: FeatureToggle,
        episodeNotificationsToggle: FeatureToggle,
    ): PodcastLibraryContentToggle =
        PodcastLibraryContentToggle(
            isNotificationToggleEnabled = podcastNotificationsToggle.isEnabled,
            isContinueListeningRowToggleEnabled = continueListeningToggle.isEnabled,
            isSavedFavoritesRowToggleEnabled = favoritePodcastsToggle.isEnabled,
            isDownloadsEnabled = downloadedEpisodesToggle.isEnabled,
            isFollowEpisodeToggleEnabled = episodeNotificationsToggle.isEnabled,
        )
}
