/*
 * Holds the article screen's state and derives the loading flag, the error flag and the
 * ArticleVisibility from the article, the error and the refresh flag.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.utils.core.loading.error.AppError

data class ArticleDetailUiState(
    val article: MagazineArticle? = null,
    override val error: AppError? = null,
    override val isRefreshing: Boolean = false
) : StandardUiState {

    override val isLoading get() = hasNoArticle

    private val hasNoArticle = article == null

    val showError = !isRefreshing && error != null

    /**
     * Declared last on purpose, because resolveVisibility reads hasNoArticle and showError, and
     * those must already be set when it runs.
     */
    val visibility = resolveVisibility()
}
