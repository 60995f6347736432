/*
 * Tells whether a magazine favorite is an article or an issue.
 */
package de.elletec.plus.functionality.magazine.entities

enum class MagazineFavoritesType {
    ARTICLE,
    ISSUE,
}
