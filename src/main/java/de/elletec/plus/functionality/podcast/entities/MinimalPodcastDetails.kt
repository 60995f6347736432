/*
 * Sealed podcast summary contract, implemented in this package by MinimalPodcastDetailsImpl and
 * PodcastDetails, which narrows publisher to non-null.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.entities.common.MediaTier

sealed interface MinimalPodcastDetails {
    val id: String
    val title: String
    val canonicalUrl: String
    val publisher: String?
    val getsNotified: Boolean
    val mediaTier: MediaTier
}
