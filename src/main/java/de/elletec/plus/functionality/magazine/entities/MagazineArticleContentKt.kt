/*
 * Builds the block list shown for an article and derives container ids from child blocks.
 */
@file:JvmName("MagazineArticleContentKt")

package de.elletec.plus.functionality.magazine.entities

fun withNavigation(
    article: MagazineArticle,
    issues: List<TeaserItem>?
): List<MagazineArticleContent>? {
    // Articles without content produce no list at all.
    if (article.content.isEmpty()) return null

    val articleList = article.toContentList() ?: return null

    // Preview articles return their plain block list and never get the navigation item.
    if (article.preview) return article.toContentList()

    // A null issue list becomes empty, and only issue teasers are kept.
    val relatedIssues = issues?.filterIsInstance<TeaserItem.Issue>() ?: emptyList()

    // The navigation item is only appended when the issue has articles
    if (!article.allIssueArticles.isNullOrEmpty()) {
        // The navigation item goes last, after every content block.
        return articleList + MagazineNavigationItem(
            articleRrn = article.rrn,
            issueRrn = article.issueRrn,
            articles = article.allIssueArticles ?: emptyList(),
            issues = relatedIssues
        )
    }
    return articleList
}

/**
 * Uses the default ", " separator, so ids "x" and "y" give "x, y".
 */
fun List<MagazineArticleContent>.toContentId(): String = joinToString { it.id }
