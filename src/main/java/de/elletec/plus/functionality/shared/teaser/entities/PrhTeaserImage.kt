package de.elletec.plus.functionality.shared.teaser.entities

/**
 * The teaser picture of an audiobook of the PRH origin, one URL per requested size.
 */
data class PrhTeaserImage(
    val urls: List<String>,
)
