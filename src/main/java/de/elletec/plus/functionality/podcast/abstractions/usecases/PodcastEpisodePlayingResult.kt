/*
 * Lists four outcomes of an attempt to play an episode.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

enum class PodcastEpisodePlayingResult {
    SUCCESSFUL,
    ALREADY_PLAYING,
    NO_ACCESS,
    ERROR_LOADING
}
