/*
 * Common contract for recommended items: row, identifier, title, optional image data and media
 * classification.
 */
package de.elletec.plus.entities.common

interface MediaRecommendation {

    val rowId: String

    val id: String

    val title: String

    val imageUri: String?

    val imageAltText: String?

    val mediaType: MediaType

    val mediaTier: MediaTier

    val contentType: ContentType
}
