/*
 * Turns a media type and id into a navigation event on the episode details view model. The
 * podcast, movie and series types each emit their own event into navigationEvents. Every other
 * type listed emits nothing and only logs a warning with the type's name.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaType

internal suspend fun BasePodcastEpisodeDetailsViewModel.navigateTo(
    type: MediaType,
    id: String,
) {
    when (type) {
        // For this branch the id is used as a podcast id.
        MediaType.PODCAST ->
            navigationEvents.emit(
                BasePodcastEpisodeDetailsViewModel.NavigationEvent.PodcastDetails(podcastId = id),
            )

        // Movie and series ids are both passed as posterId, so both types lead to poster detail
        // screens.
        MediaType.MOVIE ->
            navigationEvents.emit(
                BasePodcastEpisodeDetailsViewModel.NavigationEvent.PosterMovieDetails(
                    posterId = id,
                ),
            )

        MediaType.SERIES ->
            navigationEvents.emit(
                BasePodcastEpisodeDetailsViewModel.NavigationEvent.PosterSeriesDetails(
                    posterId = id,
                ),
            )

        // No navigation target exists for these types; they are only logged
        MediaType.LIVE_EVENT,
        MediaType.LIVE_STREAM,
        MediaType.PODCAST_EPISODE,
        MediaType.TRACK,
        MediaType.ALBUM,
        MediaType.ARTIST,
        MediaType.PLAYLIST,
        MediaType.AUDIOBOOK,
        MediaType.SERIES_EPISODE,
        MediaType.DEEZER_USER,
        MediaType.DEEZER_FLOW_MOOD,
        MediaType.PLAYLIST_SMART_TRACK,
        MediaType.RADIO_STATION,
        MediaType.EXTERNAL,
        MediaType.FLOW,
        -> logger.warn(message = "${type.name} is not allowed")
    }
}
