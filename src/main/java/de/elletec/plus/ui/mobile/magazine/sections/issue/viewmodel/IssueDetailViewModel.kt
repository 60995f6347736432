/*
 * Declares the contract for an issue detail screen: streams for UI state, lock status, header,
 * issue, teasers, bookmarking and snackbar events, plus handlers for back, article, teaser and
 * brand clicks, refresh and navigation. It also inherits the snackbar, navigation, tracking and
 * trackable-teaser listener contracts.
 */
package de.elletec.plus.ui.mobile.magazine.sections.issue.viewmodel

import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.entities.MagazineArticle
import de.elletec.plus.functionality.magazine.entities.MagazineIssue
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.mobile.magazine.common.navigation.NavigationViewModel
import de.elletec.plus.ui.mobile.magazine.common.snackbar.SnackBarViewModel
import de.elletec.plus.ui.mobile.magazine.common.tracking.MagazineTrackingViewModel
import de.elletec.plus.ui.mobile.magazine.sections.issue.state.IssueDetailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface IssueDetailViewModel :
    SnackBarViewModel,
    NavigationViewModel,
    MagazineTrackingViewModel,
    OnTrackableTeaserEventListener {

    /**
     * Only uiState is a StateFlow, so only it always holds a current value; the other members are
     * plain Flows.
     */
    val uiState: StateFlow<IssueDetailUiState>
    val isLocked: Flow<Boolean>
    val headerImageFlow: Flow<HeaderImage>
    val issueFlow: Flow<MagazineIssue?>
    val teasers: Flow<List<TeaserItem.Issue>?>
    val isBookmarkingEnabled: Flow<Boolean>
    val snackBarEvents: Flow<Int>
    fun onBackPressed()

    fun onClickArticleItem(article: MagazineArticle)

    fun onTeaserClicked(teaser: TeaserItem)

    fun refresh()

    fun navigateTo(navigationTarget: NavigationTarget)

    fun onClickBrand()

}
