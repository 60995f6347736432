package de.elletec.plus.entities.common

/**
 * Represents a content page entry.
 *
 * @property parentId A Map Key to a perhaps already existing content list.
 * @property content  The root entry of the requested content page.
 */
data class ContentPage<T>(val parentId: String, val content: T)
