/*
 * Holds three composable lambdas that draw the article navigation pieces from the shared
 * previewTexts, with empty click handlers so nothing has to be wired up.
 */
package de.elletec.plus.ui.mobile.magazine.common.compose

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMagazineArticleNavigationItemKt {
    /**
     * orEmpty turns a null issue number into an empty string, so IssueArticlesView always gets a
     * non-null text.
     */
    internal val itemPreview: @Composable (() -> Unit) = {
        val issueNumber = previewTexts.issueNumber.orEmpty()
        IssueArticlesView(
            text = issueNumber,
            articleCount = previewTexts.articleCount,
            openArticleList = {},
        )
    }

    internal val fullPreview: @Composable (() -> Unit) = {
        ArticleNavigationItem(
            onPreviousClick = {},
            onIndexClick = {},
            onNextClick = {},
            texts = previewTexts,
        )
    }

    internal val alternatePreview: @Composable (() -> Unit) = {
        ArticleNavigationTabletItem(
            onPreviousClick = {},
            onIndexClick = {},
            onNextClick = {},
            texts = previewTexts,
        )
    }
}
