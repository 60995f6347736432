package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.tracking.MagazineTrackingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract of the article detail screen, which also exposes snackbar, navigation and tracking
 * behaviour.
 */
interface MagazineArticleViewModel : SnackBarViewModel, NavigationViewModel, MagazineTrackingViewModel, OnTrackableTeaserEventListener {

    fun onRefresh()

    fun onRetry()

    fun onReload()

    fun onBack()

    fun onShare()

    fun navigateTo(navigationTarget: NavigationTarget)

    fun openImage(imageUrl: String, caption: String, credit: String)

    val comments: Flow<*>

    val relatedArticles: Flow<*>

    val bookmarks: Flow<*>

    val content: Flow<MagazineArticle>

    /**
     * Being a StateFlow, it always holds a current state that new collectors receive at once.
     */
    val uiState: StateFlow<ArticleDetailUiState>

    val snackBarEvents: Flow<*>

    val navigationEvents: Flow<*>
}
