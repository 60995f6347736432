/*
 * A pair of integer width and height.
 */
package de.elletec.plus.functionality.magazine.entities

data class Size(
    val width: Int,
    val height: Int,
)
