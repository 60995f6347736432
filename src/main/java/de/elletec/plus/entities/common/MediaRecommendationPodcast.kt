/*
 * Podcast recommendation carrying description, publisher and free-episode flag alongside the
 * shared fields.
 */
package de.elletec.plus.entities.common

data class MediaRecommendationPodcast(
    override val rowId: String,
    override val id: String,
    override val title: String,
    override val mediaTier: MediaTier,
    override val imageUri: String?,
    override val imageAltText: String?,
    val description: String,
    val publisher: String?,
    val hasFreeEpisodes: Boolean,
) : MediaRecommendation {
    /**
     * These are fixed getters rather than constructor properties, so equals, hashCode and copy
     * ignore them.
     */
    override val mediaType: MediaType
        get() = MediaType.PODCAST

    override val contentType: ContentType
        get() = ContentType.PODCAST
}
