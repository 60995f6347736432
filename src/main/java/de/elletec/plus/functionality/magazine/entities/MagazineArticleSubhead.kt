/*
 * Subhead content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleSubhead(val text: String) : MagazineArticleContent(
    text
)
