/*
 * Builds the screen state for an audiobook library page and handles its clicks. The state merges
 * connectivity, profile permissions, three refreshable loads (redeemed, favorites,
 * continue-listening), downloaded widgets filtered by feature toggles, and three chip flags into
 * one `State` that is Loading, Empty or Content. The chip flags decide which sections carry items
 * and which chips are visible. Click handlers read the current Content state to find the tapped
 * widget, then either start playback or set a navigation command, which flows back into the state.
 * A connectivity collector started in `init` resets the chips and refreshes all three loads
 * whenever connectivity changes.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.audiobooks.entities.FavoritedAudiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.favorites.usecase.GetLatestFavoritedAudiobooksUseCase
import de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobooksContinueListeningTeaserRowUseCase
import de.elletec.plus.interactor.usecases.audiobooks.GetRedeemedAudiobookUseCase
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobookDownloadedWidget
import de.elletec.plus.ui.mobile.audiobooks.library.common.AudiobooksTeaserWidgetListMapper
import de.elletec.plus.ui.mobile.audiobooks.library.common.GetAudiobooksDownloadedRowUseCase
import de.elletec.plus.ui.mobile.audiobooks.library.l0.AudiobookDownloadedWidgetListFilter
import de.elletec.plus.ui.mobile.audiobooks.teaser.AudiobookTeaserWidgetRow
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Teaser listener calls are delegated to the injected listener, and `onTeaserClicked` and
 * `onTeaserViewed` also forward to it explicitly below.
 */
@HiltViewModel
internal class AudiobooksLibraryViewModelImpl @Inject constructor(
    filter: AudiobookDownloadedWidgetListFilter,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    getLatestFavoritedAudiobooksUseCase: GetLatestFavoritedAudiobooksUseCase,
    getAudiobooksContinueListeningTeaserRowUseCase: GetAudiobooksContinueListeningTeaserRowUseCase,
    getAudiobooksDownloadedRowUseCase: GetAudiobooksDownloadedRowUseCase,
    getRedeemedAudiobookUseCase: GetRedeemedAudiobookUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val getAudiobookPlayabilityUseCase: GetAudiobookPlayabilityUseCase,
    private val startAudiobookUseCase: StartAudiobookUseCase,
    private val teaserWidgetListMapper: AudiobooksTeaserWidgetListMapper,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase
) : ViewModel(), AudiobooksLibraryViewModel, OnTrackableTeaserEventListener by trackableTeaserEventListener {

    /**
     * Holds the latest continue-listening click so that a newer click can cancel it before it
     * starts playback.
     */
    private var continueListeningJob: Job? = null
    /**
     * The three refreshables are exposed as `state` flows in the combines below, and `onRefresh`
     * triggers all three together.
     */
    private val favoritesRefreshable: Refreshable2<List<FavoritedAudiobook>> =
        createRefreshable { getLatestFavoritedAudiobooksUseCase.observeLatestFavorites() }
    private val continueListeningRefreshable: Refreshable2<AudiobooksFeed.AudiobookContinueListeningTeaserRow> =
        createRefreshable { getAudiobooksContinueListeningTeaserRowUseCase.getTeaserRow() }
    private val redeemedRefreshable = createRefreshable { getRedeemedAudiobookUseCase.getRedeemedAudiobooks() }

    /**
     * `filter.filter` receives the downloaded widgets together with the three toggle values and
     * re-runs whenever any of the four sources emits.
     */
    private val downloadedWidgetsFlow = combine(
        getAudiobooksDownloadedRowUseCase.observeDownloadedWidgets(),
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksDeezer),
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksPrh),
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksPrhDownload)
    ) { widgets, deezer, prh, prhDownload ->
        filter.filter(widgets, deezer, prh, prhDownload)
    }

    /**
     * Starts as an empty list, so consumers see no downloads until the first filtered list
     * arrives.
     */
    private val downloadedWidgets = downloadedWidgetsFlow
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            emptyList()
        )

    /**
     * Downloaded widgets whose id also appears among the favorites. It starts eagerly so
     * `favoriteDownloadsList` can read its `.value` directly.
     */
    private val favoriteDownloads: StateFlow<List<AudiobookDownloadedWidget>> = combine(
        favoritesRefreshable.state,
        downloadedWidgets
    ) { favorites, widgets ->
        val favoriteIds = (favorites.extractData() as List<FavoritedAudiobook>?)?.map { it.id } ?: emptyList()
        // If `extractData` yields null, the favorite ids become empty, so nothing is kept.
        val downloadedIds = widgets.map { it.id }
        // The intersection keeps only ids present in both lists. For example, favorites a, b, c
        // and downloads b, c, d give {b, c}.
        val intersect = favoriteIds.intersect(downloadedIds.toSet())
        // Filters the downloaded widgets themselves, so the result keeps the download order and
        // the download widget objects, with b and c in the example.
        widgets.filter { it.id in intersect }
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )

    /**
     * As a StateFlow, an assignment equal to the current value produces no new emission, and the
     * command stays in every built state until it is replaced.
     */
    private val navigationCommands = MutableStateFlow<AudiobooksLibraryViewModel.NavigationCommand>(AudiobooksLibraryViewModel.NavigationCommand.None)
    /**
     * The three chip flags below are set only by this class: `resetChips`, `onPrimaryButtonClick`,
     * `onNavigationHandled` and `onUpsellDismissed`.
     */
    private val chipDownloadsChecked = MutableStateFlow(value = false)
    private val chipFavoritesChecked = MutableStateFlow(value = false)
    private val chipFavoriteDownloadsChecked = MutableStateFlow(value = false)
    /**
     * Uses the vararg `combine`, which hands the lambda an untyped array. Each slot is cast back
     * by position, so this flow list and the `args` indices must keep the same order.
     */
    override val state = combine(
        getConnectivityStateUseCase.observeConnectivityState(),
        getAudiobooksProfilePermissionsUseCase.observePermissions(),
        redeemedRefreshable.state,
        favoritesRefreshable.state,
        continueListeningRefreshable.state,
        downloadedWidgets,
        favoriteDownloads,
        chipDownloadsChecked,
        chipFavoritesChecked,
        chipFavoriteDownloadsChecked,
        navigationCommands
    ) { args ->
        buildStateFor(
            args[0] as Boolean,
            args[1] as AudiobooksProfilePermissions,
            args[2] as RefreshLoadingState<List<PrhAudiobook>>,
            args[3] as RefreshLoadingState<List<FavoritedAudiobook>>,
            args[4] as RefreshLoadingState<AudiobooksFeed.AudiobookContinueListeningTeaserRow>,
            args[5] as List<AudiobookDownloadedWidget>,
            args[6] as List<AudiobookDownloadedWidget>,
            args[7] as Boolean, // chipDownloadsChecked
            args[8] as Boolean, // chipFavoritesChecked
            args[9] as Boolean, // chipFavoriteDownloadsChecked
            args[10] as AudiobooksLibraryViewModel.NavigationCommand
        )
    }.stateIn(viewModelScope, SharingStarted.InViewModel, AudiobooksLibraryViewModel.State.Initial)

    /**
     * `distinctUntilChanged` always passes the first value, so this collector also runs the first
     * refresh of all three loads. It also clears any chip selection each time connectivity
     * actually changes.
     */
    init {
        viewModelScope.launch {
            getConnectivityStateUseCase
                .observeConnectivityState()
                .distinctUntilChanged().collect {
                    // Chips are cleared before the refresh, so the rebuilt state never pairs a
                    // chip choice with the other connectivity mode.
                    resetChips()
                    onRefresh()
                }
        }
    }

    /**
     * Used when connectivity changes and when `onNavigationHandled` finds the favorites chip
     * already checked.
     */
    private fun resetChips() {
        chipFavoriteDownloadsChecked.value = false
        chipFavoritesChecked.value = false
        chipDownloadsChecked.value = false
    }

    /**
     * Asks the playability use case about the id and acts on the result: it plays the book, opens
     * the detail page, shows the upsell dialog, or does nothing.
     */
    private suspend fun startAudiobook(audiobookId: String) {
        when (val result = getAudiobookPlayabilityUseCase.checkPlayability(audiobookId)) {
            // A failed check is silently ignored: no navigation and no playback.
            GetAudiobookPlayabilityUseCase.Result.Failed -> Unit
            is GetAudiobookPlayabilityUseCase.Result.Success -> {
                // Passes the playable together with its start index, start time and downloaded
                // flag, all taken from the same configuration.
                startAudiobookUseCase.start(
                    result.playableConfiguration.playable,
                    result.playableConfiguration.initialIndex,
                    result.playableConfiguration.startAtTime,
                    result.playableConfiguration.isDownloaded,
                )
            }

            is GetAudiobookPlayabilityUseCase.Result.Unredeemed -> {
                // A book that is not yet redeemed is sent to its detail page instead of being
                // played.
                navigationCommands.value =
                    AudiobooksLibraryViewModel.NavigationCommand.DetailPage(
                        audiobookId = audiobookId
                    )
            }

            is GetAudiobookPlayabilityUseCase.Result.UpsellRequired -> {
                // The dialog carries whether sign-in should be offered and which permission is
                // missing.
                navigationCommands.value =
                    AudiobooksLibraryViewModel.NavigationCommand.UpsellDialog(
                        showSignIn = result.showSignIn,
                        missingPermission = result.missingPermission
                    )
            }
        }
    }

    /**
     * Receives already-extracted data and decides between Empty and Content. In Content, each
     * section list and each chip's visibility is derived from connectivity and the three chip
     * flags.
     */
    private fun buildContentState(
        isConnected: Boolean,
        profilePermissions: AudiobooksProfilePermissions,
        favorites: List<FavoritedAudiobook>,
        redeemed: List<PrhAudiobook>,
        continueListeningRow: AudiobooksFeed.AudiobookContinueListeningTeaserRow?,
        downloadedWidgets: List<AudiobookDownloadedWidget>,
        favoriteDownloadedWidgets: List<AudiobookDownloadedWidget>,
        chipDownloadsChecked: Boolean,
        chipFavoritesChecked: Boolean,
        chipFavoriteDownloadsChecked: Boolean,
        navigationCommand: AudiobooksLibraryViewModel.NavigationCommand
    ): AudiobooksLibraryViewModel.State {
        // Empty only when all five sources are empty, with a null continue-listening row or one
        // without teasers counting as empty. A single downloaded widget is enough to produce
        // Content.
        return if (favorites.isEmpty() && continueListeningRow?.teasers.isNullOrEmpty() && downloadedWidgets.isEmpty() && redeemed.isEmpty() && favoriteDownloadedWidgets.isEmpty()) {
            AudiobooksLibraryViewModel.State.Empty(
                isPrimaryButtonVisible = isConnected,
                navigationCommand = navigationCommand
            )
        } else {
            // True when any one chip is checked. Most sections hide their items in that case
            // unless their own chip is the checked one.
            val anyChecked = chipFavoritesChecked || chipDownloadsChecked || chipFavoriteDownloadsChecked
            AudiobooksLibraryViewModel.State.Content(
                favorites = favoritesList(
                    isConnected = isConnected,
                    isAnyChipChecked = anyChecked,
                    chipFavoritesChecked = chipFavoritesChecked,
                    chipDownloadsChecked = chipDownloadsChecked,
                    chipFavoriteDownloadsChecked = chipFavoriteDownloadsChecked,
                    favorites = favorites,
                    profilePermissions = profilePermissions
                ),
                continueListening = buildContinueListeningRow(
                    isConnected = isConnected,
                    isAnyChipChecked = anyChecked,
                    profilePermissions = profilePermissions,
                    continueListeningRow = continueListeningRow
                ),
                downloads = filterDownloaded(anyChecked, chipDownloadsChecked, downloadedWidgets),
                redeemed = redeemedList(isConnected, anyChecked, profilePermissions, redeemed),
                favoritedDownloads = favoriteDownloadsList(isConnected, chipFavoriteDownloadsChecked),
                chipFavoritesChecked = chipFavoritesChecked,
                chipFavoriteDownloadsChecked = chipFavoriteDownloadsChecked,
                chipDownloadsChecked = chipDownloadsChecked,
                isChipFavoritesVisible = shouldShowFavorites(
                    isConnected = isConnected,
                    chipDownloadsChecked = chipDownloadsChecked,
                    favorites = favorites,
                    profilePermissions = profilePermissions
                ),
                isChipFavoriteDownloadsVisible = shouldShowFavoriteDownloads(
                    isConnected = isConnected,
                    isFavoriteDownloadsNotEmpty = favoriteDownloadedWidgets.isNotEmpty(),
                    chipFavoritesChecked = chipFavoritesChecked
                ),
                isChipDownloadsVisible = shouldShowDownloads(
                    isDownloadsNotEmpty = downloadedWidgets.isNotEmpty(),
                    chipFavoritesChecked = chipFavoritesChecked
                ),
                navigationCommand = navigationCommand
            )
        }
    }

    /**
     * While any of the three loads is still loading, it yields the Loading state. Otherwise it
     * extracts their data, treating missing lists as empty, and passes it on to
     * `buildContentState`.
     */
    private fun buildStateFor(
        isConnected: Boolean,
        profilePermissions: AudiobooksProfilePermissions,
        redeemedLoadEvent: RefreshLoadingState<List<PrhAudiobook>>,
        favoritesLoadEvent: RefreshLoadingState<List<FavoritedAudiobook>>,
        continueListeningLoadEvent: RefreshLoadingState<AudiobooksFeed.AudiobookContinueListeningTeaserRow>,
        downloadedWidgets: List<AudiobookDownloadedWidget>,
        favoriteDownloadedWidgets: List<AudiobookDownloadedWidget>,
        chipDownloadsChecked: Boolean,
        chipFavoritesChecked: Boolean,
        chipFavoriteDownloadsChecked: Boolean,
        navigationCommand: AudiobooksLibraryViewModel.NavigationCommand
    ): AudiobooksLibraryViewModel.State {
        // Only the Initial.Error variant is logged here. This check runs on every rebuild of the
        // state, so any input change during that error state launches another log call.
        if (favoritesLoadEvent is RefreshLoadingState.Initial.Error || continueListeningLoadEvent is RefreshLoadingState.Initial.Error || redeemedLoadEvent is RefreshLoadingState.Initial.Error) {
            // Sending the log is suspending, so it is launched instead of blocking the synchronous
            // state builder.
            viewModelScope.launch {
                sendErrorLogUseCase(ErrorCode.G45000_GeneralFavoritesPageError)
            }
        }
        // A single loading source holds the whole screen in Loading, even if the other two already
        // have data.
        return if (favoritesLoadEvent.isLoading() || continueListeningLoadEvent.isLoading() || redeemedLoadEvent.isLoading()) {
            AudiobooksLibraryViewModel.State.Loading(navigationCommand = navigationCommand)
        } else {
            // The casts allow null, and the null cases become empty lists. Only the
            // continue-listening row stays nullable, because `buildContentState` accepts a null
            // row.
            val favorites = favoritesLoadEvent.extractData() as List<FavoritedAudiobook>? ?: emptyList()
            val row = continueListeningLoadEvent.extractData() as AudiobooksFeed.AudiobookContinueListeningTeaserRow?
            val redeemed = redeemedLoadEvent.extractData() as List<PrhAudiobook>? ?: emptyList()
            buildContentState(
                isConnected, profilePermissions, favorites, redeemed, row, downloadedWidgets,
                favoriteDownloadedWidgets, chipDownloadsChecked, chipFavoritesChecked,
                chipFavoriteDownloadsChecked, navigationCommand
            )
        }
    }

    /**
     * The downloads chip is hidden when the favorites chip is checked or when there are no
     * downloads. Connectivity does not matter here.
     */
    private fun shouldShowDownloads(isDownloadsNotEmpty: Boolean, chipFavoritesChecked: Boolean): Boolean {
        return isDownloadsNotEmpty && !chipFavoritesChecked
    }

    /**
     * The favorite-downloads chip appears only while online, with at least one favorite download,
     * and only after the favorites chip is checked.
     */
    private fun shouldShowFavoriteDownloads(
        isConnected: Boolean,
        isFavoriteDownloadsNotEmpty: Boolean,
        chipFavoritesChecked: Boolean,
    ): Boolean {
        return isConnected && isFavoriteDownloadsNotEmpty && chipFavoritesChecked
    }

    /**
     * The check maps the favorites with the current permissions and tests the mapped list. If
     * mapping drops every favorite, the chip is hidden even when the raw list has items.
     */
    private fun shouldShowFavorites(
        isConnected: Boolean,
        chipDownloadsChecked: Boolean,
        favorites: List<FavoritedAudiobook>,
        profilePermissions: AudiobooksProfilePermissions,
    ): Boolean {
        return isConnected && !chipDownloadsChecked && teaserWidgetListMapper.mapFavoritedAudiobooks(
            favorites,
            profilePermissions
        ).isNotEmpty()
    }

    /**
     * Returns a row with an empty headline and no widgets when offline, when any chip is checked,
     * or when no row was loaded. `onDetailClick` searches this row's widgets.
     */
    private fun buildContinueListeningRow(isConnected: Boolean,
                                          isAnyChipChecked: Boolean,
                                          profilePermissions: AudiobooksProfilePermissions,
                                          continueListeningRow: AudiobooksFeed.AudiobookContinueListeningTeaserRow?): AudiobookTeaserWidgetRow =
        if (isConnected && !isAnyChipChecked) {
            continueListeningRow?.let {
                AudiobookTeaserWidgetRow(
                    it.headline,
                    teaserWidgetListMapper.mapTeaserWidgets(it.teasers,
                        profilePermissions)
                )
            } ?: AudiobookTeaserWidgetRow("", emptyList())
        } else AudiobookTeaserWidgetRow("", emptyList())

    /**
     * Returns every download unless some chip other than the downloads chip is checked. For
     * example, with only the favorites chip checked, the list is empty.
     */
    private fun filterDownloaded(isAnyChipChecked: Boolean,
                                 chipDownloadsChecked: Boolean,
                                 downloadedWidgets: List<AudiobookDownloadedWidget>): List<AudiobookDownloadedWidget> =
        if (!chipDownloadsChecked && isAnyChipChecked) emptyList() else downloadedWidgets

    /**
     * Reads the eagerly started `favoriteDownloads` flow's current value rather than taking the
     * list as a parameter.
     */
    private fun favoriteDownloadsList(isConnected: Boolean,
                                      chipFavoriteDownloadsChecked: Boolean) =
        if (isConnected && chipFavoriteDownloadsChecked) {
            favoriteDownloads.value
        } else {
            emptyList()
        }

    /**
     * `&&` binds tighter than `||`. Favorites show either online with no chip checked, or with the
     * favorites chip as the only one checked. The second case does not require connectivity.
     */
    private fun favoritesList(isConnected: Boolean, isAnyChipChecked: Boolean,
                              chipFavoritesChecked: Boolean, chipDownloadsChecked: Boolean,
                              chipFavoriteDownloadsChecked: Boolean,
                              favorites: List<FavoritedAudiobook>,
                              profilePermissions: AudiobooksProfilePermissions
    ) =
        if ((isConnected && !isAnyChipChecked) ||
            chipFavoritesChecked && !chipDownloadsChecked && !chipFavoriteDownloadsChecked
        ) {
            // Uses the same mapper call as `shouldShowFavorites`, so the chip and the list agree
            // on which favorites survive the permission mapping.
            teaserWidgetListMapper.mapFavoritedAudiobooks(favorites, profilePermissions)
        } else {
            emptyList()
        }

    /**
     * Redeemed books are listed only while online and with no chip checked. A checked chip always
     * empties this list.
     */
    private fun redeemedList(isConnected: Boolean, isAnyChipChecked: Boolean,
                             profilePermissions: AudiobooksProfilePermissions,
                             redeemed: List<PrhAudiobook>) =
        if (isConnected && !isAnyChipChecked) {
            teaserWidgetListMapper.mapPrhAudiobooks(redeemed, profilePermissions)
        } else {
            emptyList()
        }

    /**
     * Sets the Back command. The screen sees it through `state`.
     */
    override fun onSignInClick() {
        navigationCommands.value = AudiobooksLibraryViewModel.NavigationCommand.Back
    }

    /**
     * Looks the id up only among the continue-listening widgets of the current state. If the state
     * is not Content or the row is hidden, for example offline or with a chip checked, nothing
     * happens.
     */
    override fun onDetailClick(audiobookId: String) {
        // Cancelling first means that only the most recent click can go on to start an audiobook.
        continueListeningJob?.cancel()
        continueListeningJob = viewModelScope.launch {

            // Reads a snapshot of `state.value` at launch time, not a value that waits for the
            // next emission.
            val widget =
                (state.value as? AudiobooksLibraryViewModel.State.Content)
                    ?.continueListening
                    ?.widgets
                    ?.find { it.id == audiobookId }

            // `startAudiobook` receives the widget's own id, which equals the clicked
            // `audiobookId` because of the `find` above.
            widget?.apply {
                startAudiobook(id)
            }
        }
    }

    /**
     * Behaves the same as the delegated method: it forwards the click to the injected listener
     * unchanged.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    /**
     * Navigates to the detail page only if the id is among the currently displayed downloads.
     * Downloads hidden by the chip state do not match.
     */
    override fun onDownloadClick(audiobookId: String) {
        viewModelScope.launch {
            // When the state is not Content, the safe cast yields null and the click is dropped.
            val widget = (state.value as? AudiobooksLibraryViewModel.State.Content)?.downloads?.find { it.id == audiobookId }
            widget?.let {
                navigationCommands.value =
                    AudiobooksLibraryViewModel.NavigationCommand.DetailPage(audiobookId = it.id)
            }
        }
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    /**
     * Flips the downloads chip, which changes `filterDownloaded`, `favoritesList` and the
     * favorites chip visibility on the next state.
     */
    override fun onPrimaryButtonClick() {
        chipDownloadsChecked.value = !chipDownloadsChecked.value
    }

    /**
     * Same lookup pattern as `onDownloadClick`, but against the displayed favorites list.
     */
    override fun onFavoriteClick(audiobookId: String) {
        viewModelScope.launch {
            val widget = (state.value as? AudiobooksLibraryViewModel.State.Content)?.favorites?.find { it.id == audiobookId }
            widget?.let {
                navigationCommands.value =
                    AudiobooksLibraryViewModel.NavigationCommand.DetailPage(audiobookId = it.id)
            }
        }
    }

    /**
     * Replaces any pending command with None.
     */
    override fun onDiscoverClick() {
        navigationCommands.value = AudiobooksLibraryViewModel.NavigationCommand.None
    }

    /**
     * When the favorites chip is checked, all three chips are cleared. Otherwise the favorites
     * chip alone is switched on.
     */
    override fun onNavigationHandled() {
        if (chipFavoritesChecked.value) {
            resetChips()
        } else {
            chipFavoritesChecked.value = true
        }
    }

    /**
     * Each call triggers all three loads again. This happens on every distinct connectivity value
     * and whenever the screen asks for a refresh.
     */
    override fun onRefresh() {
        favoritesRefreshable.refresh()
        continueListeningRefreshable.refresh()
        redeemedRefreshable.refresh()
    }

    /**
     * Reports a page view for the library each time this method runs.
     */
    override fun onResume() {
        trackAnalyticsEventUseCase(
            AnalyticsEvent.PageView(AudiobookTrackableContent.Library)
        )
    }

    /**
     * Flips the favorite-downloads chip, which switches `favoriteDownloadsList` between the
     * intersection and an empty list when online.
     */
    override fun onUpsellDismissed() {
        chipFavoriteDownloadsChecked.value = !chipFavoriteDownloadsChecked.value
    }

    /**
     * Sets the discover-page command, which stays in the state until another command replaces it.
     */
    override fun onBackClick() {
        navigationCommands.value =
            AudiobooksLibraryViewModel.NavigationCommand.AudiobookDiscoverPage
    }

    /**
     * Navigates to the detail page of the matching redeemed book. The lookup only succeeds while
     * the redeemed list is shown, that is online with no chip checked.
     */
    override fun onRemoveClick(audiobookId: String) {
        viewModelScope.launch {
            val widget = (state.value as? AudiobooksLibraryViewModel.State.Content)?.redeemed?.find { it.id == audiobookId }
            widget?.let {
                navigationCommands.value =
                    AudiobooksLibraryViewModel.NavigationCommand.DetailPage(audiobookId = it.id)
            }
        }
    }
}
