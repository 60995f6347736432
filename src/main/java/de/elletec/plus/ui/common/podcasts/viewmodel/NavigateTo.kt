/*
 * Turns a media type and id into a navigation event for the podcast details screen and emits it on
 * the view model's navigation event stream.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.common.MediaType

internal suspend fun navigateTo(
    type: MediaType,
    id: String,
    viewModel: BasePodcastDetailsViewModel,
) {
    // Only podcasts, movies and series map to events, and series open the format details screen.
    val event: BasePodcastDetailsViewModel.NavigationEvent? = when (type) {
        MediaType.PODCAST -> BasePodcastDetailsViewModel.NavigationEvent.PodcastDetails(id)
        MediaType.MOVIE -> BasePodcastDetailsViewModel.NavigationEvent.MovieDetails(id)
        MediaType.SERIES -> BasePodcastDetailsViewModel.NavigationEvent.FormatDetails(id)

        MediaType.FLOW,
        MediaType.TRACK,
        MediaType.ALBUM,
        MediaType.ARTIST,
        MediaType.PODCAST_EPISODE,
        MediaType.SERIES_EPISODE,
        MediaType.PLAYLIST,
        MediaType.PLAYLIST_SMART_TRACK,
        MediaType.DEEZER_USER,
        MediaType.RADIO_STATION,
        MediaType.LIVE_STREAM,
        MediaType.LIVE_EVENT,
        MediaType.AUDIOBOOK,
        MediaType.DEEZER_FLOW_MOOD,
        MediaType.EXTERNAL,
        -> {
            // Every other type is logged and yields no event, so nothing is emitted.
            viewModel.logger.log(message = "${type.name} is not allowed")
            null
        }
    }

    event?.let { viewModel.mutableNavigationEvents.emit(it) }
}
