package de.elletec.plus.functionality.shared.teaser.entities

/**
 * The teaser image of an audiobook search hit: its URLs, best first.
 */
data class PrhSearchTeaserImage(
    val imageUrls: List<String>,
)
