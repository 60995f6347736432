/*
 * Byline content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleByline(val text: String) : MagazineArticleContent(
    text
)
