/*
 * An article content item whose id is the articles list's hashCode as a string, so equal article
 * lists give equal ids.
 */
package de.elletec.plus.functionality.magazine.entities

data class MagazineNavigationItem(
    val articleRrn: String,
    val issueRrn: String?,
    val articles: List<MagazineArticle>,
    val issues: List<TeaserItem.Issue>,
) : MagazineArticleContent(
    id = articles.hashCode().toString(),
)
