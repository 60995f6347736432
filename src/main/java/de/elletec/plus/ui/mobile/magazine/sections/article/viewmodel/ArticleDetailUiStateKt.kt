/*
 * Maps an ArticleDetailUiState to one ArticleVisibility, and the order of the checks sets the
 * priority between states.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.functionality.magazine.entities.isPaywall
import de.elletec.plus.ui.mobile.magazine.common.utility.nameOrDefault
import de.elletec.plus.ui.mobile.magazine.common.utility.toDescriptiveException
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Eligible
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Error
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Loading
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.None
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility.Paywall

/**
 * The exceptions are only built and wrapped in Error, never thrown.
 */
@Suppress("ThrowableNotThrown")
internal fun ArticleDetailUiState.resolveVisibility() = if (showError) {

    // showError already ensures error is non-null, and the check is skipped while refreshing.
    Error(error!!.toDescriptiveException())
} else if (isLoading) {

    // With no article, the result is None even when refreshing; for example, article=null with
    // isRefreshing=true gives None.
    None
} else if (isRefreshing) {

    // Reached only when an article is present and a refresh is running.
    Loading
} else if (article != null) {

    when {
        // A paywalled article goes to Paywall, and every other article goes to Eligible.
        article.isPaywall -> Paywall(article = article)
        else -> Eligible(article = article)
    }
} else {

    Error(IllegalStateException("${ArticleVisibility::class.nameOrDefault()} can't be determined"))
}
