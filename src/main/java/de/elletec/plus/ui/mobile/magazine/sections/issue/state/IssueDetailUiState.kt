package de.elletec.plus.ui.mobile.magazine.sections.issue.state

import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel.StandardUiState
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Represents the full ui state of the issue detail screen.
 */
public data class IssueDetailUiState(
    override val isRefreshing: Boolean = false,
    val issue: MagazineIssue? = null,
    override val error: AppError? = null,
) : StandardUiState {

    /**
     * Flag indicating that the [MagazineIssue] is not available yet.
     */
    override val isLoading: Boolean = issue == null

    /**
     * The title of the issue if available.
     */
    val issueTitle: String? = issue?.brandRrn

    /**
     * The description of the issue if available.
     */
    val issueDescription: String? = issue?.rrn

    /**
     * Provides the list of [MagazineArticle]s of the issue if available.
     */
    val articles: List<MagazineArticle>? = issue?.articles

    /**
     * Provides a flag if the issue has any articles.
     */
    val hasArticles: Boolean = articles.isNullOrEmpty().not()
}
