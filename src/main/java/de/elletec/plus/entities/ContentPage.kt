/*
 * Immutable value holding an id, title and subtitle, all non-null strings.
 */
package de.elletec.plus.entities

data class ContentPage(
    val id: String,
    val title: String,
    val subtitle: String,
)
