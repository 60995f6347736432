/*
 * Paragraph content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleParagraph(val text: String) : MagazineArticleContent(
    text
)
