/*
 * Four favorites request kinds: an article or an issue, each addressed by rrn or by path.
 */
package de.elletec.plus.functionality.magazine.entities

enum class MagazineFavoritesRequestType {
    ARTICLE_RRN,
    ARTICLE_PATH,
    ISSUE_RRN,
    ISSUE_PATH,
}
