/*
 * Exposes the favorites row of magazine teasers for the mobile favorites screen. Favorites are
 * loaded through a refreshable source and combined with the issue-bookmarking toggle to pick which
 * teasers are shown. The empty-row and refresh-state flows are derived from that same source.
 * Teaser click and view events are passed to the injected listener. A row click emits a navigation
 * event.
 */
package de.elletec.plus.ui.mobile.favorites.magazine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.magazine.GetMagazineFavoritesUseCase
import de.elletec.plus.functionality.magazine.entities.PagedOffsetTeasers
import de.elletec.plus.functionality.magazine.entities.TeaserItem
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class MagazineFavoritesRowViewModel @Inject constructor(
    getMagazineFavoritesUseCase: GetMagazineFavoritesUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * With no replay or buffer, a target emitted while nothing collects is dropped rather than
     * kept for a later collector.
     */
    private val _navigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigationEventsFlow: Flow<NavigationTarget> = _navigationEvents

    /**
     * The lambda ignores its argument, so every load calls getFavorites with no parameters.
     */
    private val teasersRefreshable = createRefreshable { _ ->
        getMagazineFavoritesUseCase.getFavorites()
    }

    private val magazineIssueBookmarkingEnabled: Flow<Boolean> = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.MagazineIssueBookmarking)
        .map { it.isEnabled }

    /**
     * Re-runs whenever either the load state or the toggle emits. For example, 2 articles and 1
     * issue give 3 items when the toggle is on and 2 when it is off. distinctUntilChanged keeps
     * identical lists from reaching collectors twice.
     */
    val teasers: Flow<List<TeaserItem>> = combine(
        teasersRefreshable.flow,
        magazineIssueBookmarkingEnabled,
    ) { loadedTeasers, magazineIssueBookmarkingEnabled ->
        val error = loadedTeasers.extractError()
        // This runs on every combined emission, so a toggle change while an error is held logs the
        // error again.
        if (error != null) {
            sendErrorLogUseCase(ErrorCode.G45000_GeneralFavoritesPageError)
        }

        // Loading and error states carry no data, so they give an empty list instead of null.
        val items = (loadedTeasers.extractData() as PagedOffsetTeasers?)?.data.orEmpty()
        // Without issue bookmarking only articles are shown
        if (magazineIssueBookmarkingEnabled) {
            items
        } else {
            items.filterIsInstance<TeaserItem.Article>()
        }
    }.distinctUntilChanged()

    private val refreshing = teasersRefreshable.flow.map { it.isLoading() }
    val hasTeasers = teasers.map { it.isNotEmpty() }
    /**
     * Inverts the loading flag for bindings that need the "not loading" state directly.
     */
    val notRefreshing = refreshing.map { it.not() }

    /**
     * Reads false until the toggle's first value arrives, so the magazine starts hidden.
     */
    val magazineEnabled: StateFlow<Boolean> = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.Magazine)
        .map { it.isEnabled }
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    /**
     * This view model acts as the listener for its items and forwards each event unchanged.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    fun onRowSectionClicked() {
        // emit can suspend, so it runs in viewModelScope. It is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            _navigationEvents.emit(NavigationTarget.Mobile.FavoritesMagazine)
        }
    }

    /**
     * Reloads favorites. The loading state then appears in refreshing and notRefreshing.
     */
    fun onRefresh() {
        teasersRefreshable.refresh()
    }
}
