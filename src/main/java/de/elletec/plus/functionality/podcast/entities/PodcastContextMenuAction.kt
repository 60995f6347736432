package de.elletec.plus.functionality.podcast.entities

/**
 * An entry of the podcast context menu, as GetPodcastContextMenuActionsUseCase lists them for a
 * podcast, an episode or an episode of the podcast page (written from its callers: the use case,
 * the menu's view model and its sheet).
 */
sealed class PodcastContextMenuAction {
    data class SharePodcast(val canonicalUrl: String) : PodcastContextMenuAction()
    data class SharePodcastEpisode(val canonicalUrl: String) : PodcastContextMenuAction()
    data class ShowPodcast(val podcastId: String) : PodcastContextMenuAction()
    data class FollowPodcastEpisode(val canonicalUrl: String) : PodcastContextMenuAction()
}
