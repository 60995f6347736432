/*
 * Backs the watch favorites row. It turns the saved-favorites widget stream into a refreshable
 * loading state, derives "idle" and "non-empty" flags from that state, and exposes navigation and
 * deletion events to the UI. Clicks and dialog commands are handled in viewModelScope coroutines,
 * which emit navigation targets into one shared flow that the UI reads through a channel. A
 * successful deletion refreshes the list, then signals the deletion, then tracks an analytics
 * event. Teaser-event tracking calls are delegated unchanged to the injected listener.
 */
package de.elletec.plus.ui.mobile.favorites.watch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.resultOrNull
import de.elletec.plus.entities.favorites.WatchFavoriteFilter
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.favorites.FavoriteRowType
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.watch.watchvod.bookmark.toWatchTrackableContent
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieLibraryItem
import de.elletec.plus.utils.core.loading.LoadEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class WatchFavoritesRowViewModel @Inject constructor(
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getWidgetsForSavedFavoritesUseCase: GetWidgetsForSavedFavoritesWatchUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener
) : ViewModel(), OnTrackableTeaserEventListener by trackableTeaserEventListener {

    /**
     * Commands handled by submitDialogCommand. The single case carries the favorite's rrn as a raw
     * string, which is passed as-is to the delete use case and wrapped in Rrn only for tracking.
     */
    sealed class DialogCommand {
        data class DeleteFromFavorites(val rrn: String) : DialogCommand()
    }

    private val rowType = FavoriteRowType.WATCH
    /**
     * Cold flow: every collector subscribes to the toggle separately and gets its enabled state as
     * a plain boolean.
     */
    private val watchFeatureEnabled = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.Watch)
        .map { it.isEnabled }

    private val navigationRequests = MutableSharedFlow<NavigationTarget>()
    /**
     * produceIn starts collecting the shared flow into a channel inside viewModelScope. Because
     * receiveAsFlow reads from that single channel, each navigation target goes to exactly one
     * collector instead of being broadcast to all of them.
     */
    private val navigationTargets =
        navigationRequests.produceIn(viewModelScope).receiveAsFlow()

    // Emits whenever a favorite was deleted
    private val deletionEvents = MutableSharedFlow<Unit>()
    /**
     * Lazily starts sharing at the first subscriber and keeps running afterwards. With replay 0, a
     * subscriber sees only deletions emitted after it subscribed.
     */
    private val deletionSignals = deletionEvents.shareIn(viewModelScope, SharingStarted.Lazily, replay = 0)

    private val savedFavoritesWidgets =
        getWidgetsForSavedFavoritesUseCase(WatchFavoriteFilter.ALL)
    /**
     * The refreshable re-invokes createSavedFavoritesFlow on refresh, and its state drives the
     * idle and non-empty flags below.
     */
    private val savedFavoritesRefreshable = createRefreshable2(
        this,
        ::createSavedFavoritesFlow
    )
    private val savedFavoritesState = savedFavoritesRefreshable.state
    private val savedFavoritesIdle = savedFavoritesState.map { !it.isLoading() }
    /**
     * extractData can yield null, for example before any data arrives, so the nullable cast makes
     * both null and an empty list produce false. Only a list with at least one element produces
     * true.
     */
    private val hasSavedFavorites = savedFavoritesState.map { (it.extractData() as List<*>?)?.isNotEmpty() == true }

    fun hasSavedFavoritesFlow(): Flow<Boolean> {
        return hasSavedFavorites
    }

    fun watchFeatureEnabledFlow(): Flow<Boolean> {
        return watchFeatureEnabled
    }

    fun savedFavoritesIdleFlow(): Flow<Boolean> {
        return savedFavoritesIdle
    }

    fun navigationTargetsFlow(): Flow<NavigationTarget> {
        return navigationTargets
    }

    fun deletionSignalsFlow(): SharedFlow<Unit> {
        return deletionSignals
    }

    /**
     * Appends rowType's string form to the key, so the same key gives a different result in rows
     * of other types.
     */
    fun buildRowKey(key: String): String {
        return key + rowType
    }

    fun savedFavoritesStateFlow(): Flow<RefreshLoadingState<List<TeaserWidgetWatchWithMetaInfo>>> {
        return savedFavoritesState
    }

    fun onRowSectionClicked() {
        viewModelScope.launch {
            navigationRequests.emit(NavigationTarget.Mobile.FavoritesWatch())
        }
    }

    /**
     * Only movie and format library items lead to a detail screen. Any other teaser type produces
     * no navigation.
     */
    fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        viewModelScope.launch {
            val navigationTarget = when (item) {
                is TeaserMovieLibraryItem -> NavigationTarget.Mobile.MovieDetails(item.teaserWidget.id)
                is TeaserFormatLibraryItem -> NavigationTarget.Mobile.FormatDetails(item.teaserWidget.id)
                else -> null // not supported
            }
            if (navigationTarget != null) {
                navigationRequests.emit(navigationTarget)
            }
        }
    }

    fun refreshSavedFavorites() {
        savedFavoritesRefreshable.refresh()
    }

    /**
     * The row type is passed as a string so the dialog target records which favorites row opened
     * it.
     */
    fun showBottomSheetDialog(rrn: String, title: String, imageUrl: String) {
        viewModelScope.launch {
            navigationRequests.emit(
                NavigationTarget.Mobile.FavoriteBottomSheetDialog(rrn, title, imageUrl, rowType.toString())
            )
        }
    }

    fun submitDialogCommand(command: DialogCommand) {
        viewModelScope.launch {
            when (command) {
                is DialogCommand.DeleteFromFavorites -> {
                    // Continues only when resultOrNull yields a LoadEvent.Success. Any other
                    // outcome leaves the list, the signals and the tracking untouched.
                    val result = deleteFavoriteUseCase.execute(command.rrn).resultOrNull()
                    if (result is LoadEvent.Success) {
                        // The refresh is requested before deletionSignals subscribers are
                        // notified, so the reload is already under way when they react.
                        refreshSavedFavorites()
                        deletionEvents.emit(Unit)
                        // When toWatchTrackableContent returns null for this rrn, no Removed event
                        // is tracked, but the deletion still counts.
                        Rrn(command.rrn).toWatchTrackableContent()?.let { content ->
                            trackAnalyticsEventUseCase(AnalyticsEvent.FavoriteEvent.Removed(content))
                        }
                    }
                }
            }
        }
    }

    /**
     * Error and Loading events pass through unchanged. On Success, every movie or format widget is
     * swapped for its library wrapper through info.copy, which keeps the rest of the meta info,
     * and other widget types stay as they are.
     */
    private fun createSavedFavoritesFlow(forceFullRefresh: Boolean): Flow<LoadEvent<List<TeaserWidgetWatchWithMetaInfo>>> {
        return savedFavoritesWidgets.map { event ->
            when (event) {
                is LoadEvent.Error, LoadEvent.Loading -> event
                is LoadEvent.Success -> LoadEvent.Success(
                    event.data.map { info ->
                        // Movies and formats are shown as their library variants
                        when (val vod = info.teaserWidgetWatch) {
                            is TeaserWidgetMovie -> info.copy(TeaserWidgetMovieLibrary(vod))
                            is TeaserWidgetFormat -> info.copy(TeaserWidgetFormatLibrary(vod))
                            else -> info
                        }
                    }
                )
            }
        }
    }

}
