/*
 * Call-out content block, identified by its own text.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleCallOut(val text: String) : MagazineArticleContent(
    text
)
