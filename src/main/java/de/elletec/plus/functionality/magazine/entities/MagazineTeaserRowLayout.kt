package de.elletec.plus.functionality.magazine.entities

/**
 * Chosen per teaser row through MagazineRow.Teaser.layout.
 */
enum class MagazineTeaserRowLayout {
    HERO,
    TEASER,
}
