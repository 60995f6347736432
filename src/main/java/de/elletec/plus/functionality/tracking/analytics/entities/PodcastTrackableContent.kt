/*
 * Defines the podcast screens and items that analytics can report, under the Podcasts branch.
 */
package de.elletec.plus.functionality.tracking.analytics.entities

import de.elletec.plus.entities.common.Rrn

/**
 * The superclass rrn is private, so each item case declares its own public rrn and also passes it
 * up.
 */
sealed class PodcastTrackableContent(private val rrn: Rrn? = null): TrackableContent.Podcasts() {
    object Library : PodcastTrackableContent()
    object Explore : PodcastTrackableContent()
    data class Podcast(val rrn: Rrn) : PodcastTrackableContent(rrn)
    data class Episode(val rrn: Rrn) : PodcastTrackableContent(rrn)
    data class Category(val rrn: Rrn) : PodcastTrackableContent(rrn)
}
