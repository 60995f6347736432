/*
 * Exposes an icon and a name for a search category, both typed as Int.
 */
package de.elletec.plus.entities.common

interface SearchCategory {
    val categoryIcon: Int
    val categoryName: Int
}
