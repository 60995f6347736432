/*
 * Derives the reader's navigation values from a MagazineNavigationItem by matching rrn against
 * articleRrn and issueRrn, then reading neighbours one position either side. Every helper
 * recomputes the article index from the item's lists instead of caching it.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose.models

import android.content.Context
import de.elletec.plus.functionality.magazine.entities.MagazineNavigationItem
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.magazine.entities.toTeaserArticle
import de.elletec.plus.ui.mobile.magazine.R

/**
 * The position is 1-based: the third of five articles gives "3" and "5", and an unmatched
 * articleRrn (index -1) gives "0".
 */
fun MagazineNavigationItem.getArticlePositionText(context: Context): String =
    context.getString(
        R.string.magazine_article_position_count,
        (getIndexOfCurrentArticle() + 1).toString(),
        articles.size.toString(),
    )

fun MagazineNavigationItem.getIndexOfCurrentArticle() =
    articles.indexOfFirst { it.rrn == articleRrn }

fun MagazineNavigationItem.getCurrentIssue(): TeaserItem.Issue? =
    issueRrn?.let { id -> issues.find { it.rrn == id } }

/**
 * Returns null when issueRrn matches no issue, including when it is null and no issue has a null
 * rrn.
 */
fun MagazineNavigationItem.getIssueNumberText(
    context: Context,
): String? {
    val indexOfCurrent = issues.indexOfFirst { it.rrn == issueRrn }

    return if (indexOfCurrent == -1) {
        null
    } else {
        context.getString(R.string.magazine_issue_number, issues[indexOfCurrent].title)
    }
}

/**
 * With an empty list the index -1 equals size - 1, so the result is null; with a non-empty list
 * and no match, it yields articles[0].
 */
fun MagazineNavigationItem.getNextArticle(): TeaserItem.Article? =
    if (getIndexOfCurrentArticle() == articles.size - 1) {
        null
    } else {
        articles[getIndexOfCurrentArticle() + 1].toTeaserArticle()
    }

/**
 * Yields the neighbour's title, not its rrn, under the same bounds as getNextArticle.
 */
fun MagazineNavigationItem.getNextArticleId(): String? =
    if (getIndexOfCurrentArticle() == articles.size - 1) {
        null
    } else {
        articles[getIndexOfCurrentArticle() + 1].title
    }

/**
 * The check <= 0 covers both the first article and an unmatched articleRrn.
 */
fun MagazineNavigationItem.getPreviousArticle(): TeaserItem.Article? =
    if (getIndexOfCurrentArticle() <= 0) {
        null
    } else {
        articles[getIndexOfCurrentArticle() - 1].toTeaserArticle()
    }

fun MagazineNavigationItem.getPreviousArticleId(): String? =
    if (getIndexOfCurrentArticle() <= 0) {
        null
    } else {
        articles[getIndexOfCurrentArticle() - 1].title
    }
