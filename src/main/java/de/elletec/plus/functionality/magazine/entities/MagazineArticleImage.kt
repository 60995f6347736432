/*
 * Image content block, identified by its url; caption and credit may be null.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineArticleImage(
    val url: String,
    val caption: String?,
    val credit: String?,
) : MagazineArticleContent(
    url
)
