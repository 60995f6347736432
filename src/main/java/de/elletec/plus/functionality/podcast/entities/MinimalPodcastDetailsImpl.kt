/*
 * Plain data-class implementation of MinimalPodcastDetails with just the summary fields; unlike
 * PodcastDetails it keeps publisher nullable.
 */
package de.elletec.plus.functionality.podcast.entities

import de.elletec.plus.entities.common.MediaTier

data class MinimalPodcastDetailsImpl(
    override val id: String,
    override val title: String,
    override val canonicalUrl: String,
    override val publisher: String?,
    override val getsNotified: Boolean,
    override val mediaTier: MediaTier,
) : MinimalPodcastDetails
