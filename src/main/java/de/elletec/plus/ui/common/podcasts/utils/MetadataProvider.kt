/*
 * Holds the title, text and trackable content from which a teaser is built.
 */
package de.elletec.plus.ui.common.podcasts.utils

import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent

internal data class MetadataProvider(
    val title: String?,
    val text: String?,
    val content: PodcastTrackableContent,
)
