/*
 * Pairs PodcastDetails with a flag saying whether media access is granted.
 */
package de.elletec.plus.functionality.podcast.entities

data class PodcastDetailsWithAccess(
    val podcastDetails: PodcastDetails,
    val hasAccessToMedia: Boolean
)
