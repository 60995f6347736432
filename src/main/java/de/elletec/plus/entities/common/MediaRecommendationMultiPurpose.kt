/*
 * Recommendation whose media type and content type are both supplied by the caller, so one class
 * can carry any kind of item.
 */
package de.elletec.plus.entities.common

data class MediaRecommendationMultiPurpose(
    override val rowId: String,
    override val id: String,
    override val title: String,
    override val mediaType: MediaType,
    override val mediaTier: MediaTier,
    override val contentType: ContentType,
    override val imageUri: String?,
    override val imageAltText: String?,
) : MediaRecommendation
