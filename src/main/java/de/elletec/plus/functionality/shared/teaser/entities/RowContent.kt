/*
 * Lets a type expose a list of items of element type E.
 */
package de.elletec.plus.functionality.shared.teaser.entities

interface RowContent<E> {
    val items: List<E>
}
