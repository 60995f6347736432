/*
 * Declares the article screen's view model, which joins the snackbar, navigation, tracking and
 * teaser-event contracts. It takes user actions as callbacks and exposes the article, its content,
 * its brand, its issues, its favourite status and its visibility as flows.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineArticleContent
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.tracking.MagazineTrackingViewModel
import de.elletec.plus.ui.mobile.magazine.sections.article.view.models.ArticleVisibility
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface MagazineArticleViewModel : SnackBarViewModel, NavigationViewModel, MagazineTrackingViewModel, OnTrackableTeaserEventListener {

    fun onClickBrand()

    fun onRetry()

    fun onClickIssue()

    fun onBack()

    fun onShare()

    fun onSaveButtonClicked(navigationTarget: NavigationTarget)

    fun onClickImage(imageUrl: String, title: String?, copyright: String?)

    val contentFlow: Flow<List<MagazineArticleContent>?>

    val articleFlow: Flow<MagazineArticle?>

    val brandNameFlow: Flow<String>

    /**
     * Emits ArticleVisibility states such as Paywall or Eligible.
     */
    val visibilityFlow: Flow<ArticleVisibility>

    /**
     * As a StateFlow, it always holds a current ArticleDetailUiState, so a new collector gets the
     * latest state at once.
     */
    val uiStateFlow: StateFlow<ArticleDetailUiState>

    val brandIssuesFlow: Flow<List<TeaserItem.Issue>?>

    val isFavoriteFlow: Flow<Boolean>
}
