/*
 * Exposes a list of downloaded teasers, with loading, emptiness and feature-toggle state, as
 * flows, and turns user actions on that list into navigation targets. A refreshable wrapper around
 * the downloaded-teaser stream feeds downloadedTeasers, loadingFinished and hasDownloads. Clicks,
 * dialog requests and renewal checks each launch a coroutine in viewModelScope that emits a
 * NavigationTarget on rowEvents, which the UI reads through rowEventFlow. The retry case alone
 * goes out on navigationRequests instead. Tracking calls are forwarded to the injected listener
 * and builder.
 */
package de.elletec.plus.ui.mobile.favorites.watch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase
import de.elletec.plus.functionality.shared.core.feature.download.GetDownloadFeatureToggleForLibraryUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.watch.download.GetDownloadedTeaserUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsResult
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadStateForTeaser
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.tracking.TrackableTeaserBuilder
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedMovieItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedSeriesItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.WatchTrackableTeaserBuilder
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Both interfaces are implemented by delegation, so every tracking method call is forwarded
 * unchanged to the injected trackableTeaserEventListener or trackableTeaserBuilder.
 */
@HiltViewModel
@ExperimentalCoroutinesApi
@FlowPreview
class WatchDownloadRowViewModel @Inject constructor(
    getDownloadedTeaserUseCase: GetDownloadedTeaserUseCase,
    getDownloadFeatureToggleForLibraryUseCase: GetDownloadFeatureToggleForLibraryUseCase,
    private val getWatchAccessPermissionForContentDownloadUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
    private val getDownloadStateForTeaser: GetDownloadStateForTeaser,
    private val checkDownloadRequirementsUseCase: CheckDownloadRequirementsUseCase,
    private val cancelVideoDownloadUseCase: CancelVideoDownloadUseCase,
    private val renewVideoDownloadUseCase: RenewVideoDownloadUseCase,
    private val castConnectedUseCase: CastConnectedUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackableTeaserBuilder: WatchTrackableTeaserBuilder,
) : ViewModel(),
    OnTrackableTeaserEventListener by trackableTeaserEventListener,
    TrackableTeaserBuilder<AbsBindableTeaserItem<*, *>> by trackableTeaserBuilder {

    private val downloadFeatureToggleFlow = getDownloadFeatureToggleForLibraryUseCase.getLibraryDownloadsAvailability()

    /**
     * Calling refresh() on this wrapper re-runs observeDownloadedTeasers, and each run's states
     * flow through refreshable.flow.
     */
    private val refreshable = createRefreshable {
        getDownloadedTeaserUseCase.observeDownloadedTeasers()
    }

    /**
     * mapNotNull drops states that carry no data, so collectors only ever see lists. replay = 1
     * hands the latest list to each new collector.
     */
    val downloadedTeasers = refreshable.flow
        .mapNotNull { it.extractData() as List<TeaserWidgetWatchDownloaded>? }
        .shareIn(viewModelScope, SharingStarted.InViewModel, replay = 1)

    /**
     * Carries only the retry-snackbar signal from onRenewDownloadRequested.
     */
    private val navigationRequests = MutableSharedFlow<Unit>()

    /**
     * Shared eagerly with replay 0, so a signal emitted while no UI collector is subscribed is not
     * redelivered later.
     */
    val navigationEvents = navigationRequests.shareIn(
        viewModelScope,
        SharingStarted.Eagerly,
        replay = 0
    )

    /**
     * A null toggle value counts as disabled.
     */
    val downloadFeatureEnabled = downloadFeatureToggleFlow.map { it?.isEnabled == true }

    /**
     * Turns true for any refresh state other than Initial.Loading, including refreshes after the
     * first load.
     */
    val loadingFinished =
        refreshable.flow.map { it !is RefreshLoadingState.Initial.Loading }.onStart {
            // Emitting false first lets the UI show the unfinished state before the first refresh
            // state arrives.
            emit(false)
        }

    /**
     * An empty list gives false. Because it is built on the shared flow, it reflects the replayed
     * latest list.
     */
    val hasDownloads = downloadedTeasers.map { it.isNotEmpty() }

    fun onShowDownloadDialog(teaser: TeaserWidgetWatchDownloaded, imageUrl: String) {
        viewModelScope.launch {
            // Reads only the current state. If the flow completes without emitting, the dialog
            // falls back to VideoDownloadState.None.
            val downloadState = getDownloadStateForTeaser(teaser).firstOrNull()
            val nextFragment = WatchDownloadTeaserHelper.downloadLibraryDialogTarget(
                teaser,
                imageUrl,
                downloadState ?: VideoDownloadState.None,
            )
            rowEvents.emit(nextFragment)
        }
    }

    /**
     * Declared after the functions but before rowEventFlow, which must be initialised after it
     * because produceIn subscribes to it during construction.
     */
    private val rowEvents = MutableSharedFlow<NavigationTarget>()

    // Collected eagerly in the view model scope so events are buffered until the UI consumes them
    val rowEventFlow = rowEvents.produceIn(viewModelScope).receiveAsFlow()

    fun refresh() {
        refreshable.refresh()
    }

    /**
     * An empty rrn is ignored without launching anything.
     */
    fun renewDownload(rrn: String, forceDownloadRenewal: Boolean) {
        if (rrn.isEmpty()) return
        viewModelScope.launch {
            renewVideoDownloadUseCase.renewDownload(rrn, forceDownloadRenewal)
        }
    }

    /**
     * An empty rrn is ignored. Otherwise the cancel use case runs in its own coroutine.
     */
    fun onDeleteDownloadRequested(rrn : String) {
        if (rrn.isEmpty()) return
        viewModelScope.launch  {
            cancelVideoDownloadUseCase(rrn)
        }
    }

    /**
     * renewalCount goes to the requirement check, and the result picks the route. For example,
     * ShowPinCodeDialog emits a PIN dialog bound to PinOkAction.DOWNLOAD rather than renewing.
     */
    fun onRenewDownloadRequested(rrn : String, renewalCount: Int, forceDownloadRenewal: Boolean) {
        viewModelScope.launch  {
            when (val result = checkDownloadRequirementsUseCase(renewalCount)) {
              CheckDownloadRequirementsResult.ShowPinCodeDialog -> {
                  rowEvents.emit(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.DOWNLOAD))
              }
              CheckDownloadRequirementsResult.ShowPinCodeErrorDialog -> {
                  rowEvents.emit(NavigationTarget.Mobile.PinCodeErrorDialog())
              }
              CheckDownloadRequirementsResult.ShowRetrySnackbar -> {
                  navigationRequests.emit(Unit)
              }
              CheckDownloadRequirementsResult.RenewDownload -> {
                  // This launches a further coroutine, so the empty-rrn guard in renewDownload
                  // still applies here.
                  renewDownload(rrn, forceDownloadRenewal)
              }
              is CheckDownloadRequirementsResult.DownloadPermissionNotGranted -> {
                  // The upsell target is built from the permission name carried by the result.
                  val nextFragment = WatchDownloadTeaserHelper.upsellDialogTarget(result.downloadPermissionName)
                  rowEvents.emit(nextFragment)
              }
               // No event is emitted for this outcome.
               CheckDownloadRequirementsResult.Empty -> {}
            }
        }
    }

    /**
     * Returns the use case's flow as is, so each caller collects its own stream.
     */
    fun getDownloadState(teaser: TeaserWidgetWatchDownloaded) = getDownloadStateForTeaser(teaser)

    fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>) {
        viewModelScope.launch {
            // first() suspends until a permission value arrives and throws if the flow completes
            // without one.
            val accessPermission = getWatchAccessPermissionForContentDownloadUseCase().first()
            // A movie navigates only when the first state of its download flow is Finished. A null
            // flow or any other state gives null, and nothing is emitted. A series always opens
            // its episode list.
            val nextFragment: NavigationTarget.Mobile? = when (item) {

                is TeaserDownloadedMovieItem -> item.watchDownloadedFlow
                    ?.firstOrNull()
                    .takeIf { it is VideoDownloadState.Finished }
                    ?.let {
                        // Cast connection is queried at click time, so the target reflects the
                        // current cast state.
                        WatchDownloadTeaserHelper.movieDownloadTarget(item.teaserWidget, accessPermission, castConnectedUseCase())
                    }


                is TeaserDownloadedSeriesItem -> WatchDownloadTeaserHelper.formatEpisodeListTarget(
                    item.teaserWidget,
                )

                else -> null
            }

            // Only non-null targets are emitted.
            nextFragment?.let { rowEvents.emit(nextFragment) }
        }
    }

    fun onSectionHeaderClicked() {
        viewModelScope.launch {
            // Unlike the other handlers, this emits a fixed target with no checks.
            rowEvents.emit(NavigationTarget.Mobile.FavoritesWatch(true))
        }
    }
}
