/*
 * Serializable reference to a podcast episode, carrying only its id string.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class PodcastEpisode(val id: String)
