/*
 * Enumerates two layout kinds, STANDARD and HEADER.
 */
package de.elletec.plus.functionality.shared.teaser.entities

enum class LayoutType {
    STANDARD,
    HEADER
}
