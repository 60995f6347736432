/*
 * Pull-quote block identified by its text; the credit may be null.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticlePullQuote(
    val text: String,
    val credit: String?
) : MagazineArticleContent(
    text
)
