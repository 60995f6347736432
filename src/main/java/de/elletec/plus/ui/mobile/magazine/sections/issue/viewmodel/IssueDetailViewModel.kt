package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.tracking.MagazineTrackingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bundles snackbar, navigation, tracking and teaser-event contracts, so one implementation must
 * satisfy all of them.
 */
interface IssueDetailViewModel :
    SnackBarViewModel,
    NavigationViewModel,
    MagazineTrackingViewModel,
    OnTrackableTeaserEventListener {

    /**
     * The star projection hides the state type; callers must cast to read values.
     */
    val uiState: StateFlow<*>
    val loadingState: Flow<Boolean>
    /**
     * Nullable element type, so collectors must handle a null header.
     */
    val headerImageFlow: Flow<HeaderImage?>
    val issueArticles: Flow<List<MagazineArticle>>
    val teasers: Flow<List<TeaserItem>>
    val snackBarEvents: Flow<*>
    fun onBackPressed()

    fun onArticleClicked(article: MagazineArticle)

    fun onTeaserClicked(teaser: TeaserItem)

    fun refresh()

    fun navigateTo(navigationTarget: NavigationTarget)

    fun onResume()

}
