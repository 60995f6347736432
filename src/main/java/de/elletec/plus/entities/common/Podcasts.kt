/*
 * Holds three flags for bookmarking, accessing premium, and downloading podcasts.
 */
package de.elletec.plus.entities.common

data class Podcasts(
    val bookmarkPodcasts: Boolean,
    val accessPremiumPodcasts: Boolean,
    val downloadPodcasts: Boolean,
)
