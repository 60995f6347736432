/*
 * Implementers must supply a title; description and thumbnail URL default to null.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface SquareCardDisplayable {
    val title: String
    val description: String? get() = null
    val thumbnailUrl: String? get() = null
}
