/*
 * Drives the audiobook detail screen. It resolves one audiobook rrn from the assisted id or slug,
 * loads the audiobook and the account balance through refreshables, and combines them with feature
 * toggles, download and playing state, profile, permissions, connectivity, dialog content and
 * full-screen errors into one State flow. User actions read the latest State.Content, then start
 * or toggle playback, queue or cancel downloads, submit favorite changes or set dialog content,
 * and those changes flow back into the state. Dialogs live in a single-slot MutableStateFlow that
 * the UI clears through confirmDialogShown. Audiobook load errors go to the full-screen error
 * handler, whose state then turns the screen into State.Error.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.usecase.AddAudiobookToDownloadQueueUseCase
import de.elletec.plus.functionality.audiobooks.download.usecase.CancelAndDeleteAudiobookDownloadUseCase
import de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase
import de.elletec.plus.functionality.audiobooks.entities.AudiobookAccountBalance
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper
import de.elletec.plus.functionality.audiobooks.player.model.Audiobook
import de.elletec.plus.functionality.audiobooks.player.model.PrhAudiobook
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookAccountBalanceUseCase
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState
import de.elletec.plus.ui.common.general.loading.submit.SubmittableWithParam
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookOriginMapper
import de.elletec.plus.ui.mobile.audiobooks.common.AudiobookRrnMapper
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.DialogContent
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.DownloadButtonState
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.FavoriteButtonState
import de.elletec.plus.ui.mobile.audiobooks.details.AudiobookDetailsViewModel.State
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Assisted arguments come from the caller: id wins over slug, and addToFavorites is a mutable flag
 * that setFavoriteFromDeeplink consumes once. The other dependencies are injected.
 */
class AudiobookDetailsViewModelImpl @AssistedInject constructor(
    @Assisted("slug") private val slug: String?,
    @Assisted("audiobookId") id: String?,
    @Assisted private var addToFavorites: Boolean?,
    mapper: AudiobookMapper,
    originMapper: AudiobookOriginMapper,
    private val rrnMapper: AudiobookRrnMapper,
    private val audioButtonStateMapper: AudioButtonStateMapper,
    private val accessBadgeStateMapper: AccessBadgeStateMapper,
    private val downloadButtonStateMapper: DownloadButtonStateMapper,
    private val favoriteButtonStateMapper: FavoriteButtonStateMapper,
    private val dialogContentMapper: DialogContentMapper,
    getAudiobookUseCase: GetAudiobookUseCase,
    getAudiobookAccountBalanceUseCase: GetAudiobookAccountBalanceUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getAudiobookPlayingStateUseCase: GetAudiobookPlayingStateUseCase,
    private val updateFavoriteUseCase: UpdateFavoriteUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val addAudiobookToDownloadQueueUseCase: AddAudiobookToDownloadQueueUseCase,
    getAudiobookDownloadStateUseCase: GetAudiobookDownloadStateUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    private val getAudiobookPlayabilityUseCase: GetAudiobookPlayabilityUseCase,
    private val startAudiobookUseCase: StartAudiobookUseCase,
    private val logger: Logger,
    private val cancelAndDeleteAudiobookDownloadUseCase: CancelAndDeleteAudiobookDownloadUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
) : ViewModel(),
    AudiobookDetailsViewModel,
    FullScreenContentErrorHandling {

    // Holds the latest launch started by startAudiobook despite its name, so a new tap can cancel
    // the previous start and wait for it to finish.
    private var connectivityMonitoringJob: Job? = null

    // Set only by showAudioButtonLoading and hideAudioButtonLoading; it is exposed separately and
    // does not feed the combined state.
    private val _showAudioButtonLoading = MutableStateFlow(false)
    override val showAudioButtonLoadingState = _showAudioButtonLoading.asStateFlow()

    // Passes the use case's event stream straight through, so the UI observes cancel and delete
    // results from the use case itself.
    override val cancelAndDeleteAudiobookDownloadEvents = cancelAndDeleteAudiobookDownloadUseCase.events

    // Single slot for the dialog to show. Every writer replaces it, so a newer dialog overwrites
    // an unconsumed one until confirmDialogShown resets it to None.
    private val dialogContentStateFlow = MutableStateFlow<DialogContent>(DialogContent.None)
    // True while startAudiobookImpl runs a playability check. It is the first input of the
    // combined state and reaches the audio button mapper as isPlayPausePending.
    private val isLoadingFullScreenStateFlow = MutableStateFlow(false)

    // Falls back to an invalid rrn, which leads to the error state
    private val audiobookRrnString = run {
        // Example: id "rrn:x" is used as is even when a slug is also given. With id null and a
        // slug, the slug goes through rrnMapper. If both are null, or the mapper returns null, the
        // invalid rrn is used, and mapState checks for that exact string.
        id
            ?: slug?.let { rrnMapper.toRrn(it) }
            ?: "rrn:audiobooks:prh:title:invalid"
    }
    // Computed once from the resolved rrn. mapState uses it for the Deezer and PRH toggle checks,
    // and the download and favorite mappers receive it too.
    private val audiobookOrigin = originMapper.mapOrigin(Rrn(audiobookRrnString))

    // Account balance loader. Within this class it is refreshed only by refresh(), and its loading
    // state keeps the whole screen in State.Loading.
    private val favoritesRefreshable = createRefreshable {
        getAudiobookAccountBalanceUseCase.getAccountBalance()
    }

    // Loads the audiobook for the resolved rrn and passes the result through the injected mapper,
    // giving the AudiobookResponse<Audiobook> that mapState casts from the combined values.
    private val audiobookRefreshable = createRefreshable {
        mapper(getAudiobookUseCase.getAudiobook(audiobookRrnString))
    }

    // Loading events are dropped, an error event is thrown (so LoadEvent.Error must be a
    // Throwable), and any remaining event is cast to Success and unwrapped to its data.
    private val favoritesSubmittable = SubmittableWithParam { params: UpdateFavoriteUseCase.Params ->
        // the submittable takes plain values: a failed request ends its flow with the error
        updateFavoriteUseCase(params).filterNot { it is LoadEvent.Loading }
            .map { event -> (event as? LoadEvent.Error)?.let { throw it }; (event as LoadEvent.Success).data }
    }

    init {
        // Turns every favorite submit state into dialog content. When the mapper returns null, the
        // current dialog stays as it is.
        viewModelScope.launch {
            favoritesSubmittable.flow.collectLatest { submitLoadingState ->
                dialogContentMapper.map(audiobookRrnString, submitLoadingState)?.let { dialogContentStateFlow.value = it }
            }
        }

        viewModelScope.launch {
            // Each emission of true starts a reload. Because the refresh is launched as a child
            // coroutine, the connectivity collection is never blocked by a running load.
            getConnectivityStateUseCase.observeConnectivityState().collect { isConnected: Boolean ->
                if (isConnected) {
                    viewModelScope.launch {
                        audiobookRefreshable.refresh()
                    }
                }
            }
        }

        // Starts forwarding audiobook load errors to the full-screen error handler.
        observeErrorEvents()
    }

    // Toggle flows are read as FeatureToggle values in the combined state. This one gates
    // Deezer-origin audiobooks in mapState.
    private val isAudiobookPlayPageEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksDeezer)

    // Gates PRH and DAV origin audiobooks in mapState.
    private val isAudiobookPrhFeatureEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksPrh)

    // Passed into State.Content as isCreditRedeemEnabled, which decides between the credit redeem
    // dialogs and CreditRedeemDisabled.
    private val isAudiobookPrhCreditRedeemFeatureEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksCreditRedeem)

    // Goes to the download button mapper and also gates onDownloadButtonClick: a disabled value
    // makes the click do nothing.
    private val isAudiobookPrhDownloadFeatureEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksDownload)

    // Goes to the download button mapper as its second flag.
    private val isAudiobookPrhDownloadFeatureEnabledState = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksPrhDownload)

    // Download state for this rrn, combined into the screen state and handed to the download
    // button mapper.
    private val downloadState = getAudiobookDownloadStateUseCase(Rrn(audiobookRrnString))

    // Playing state of this audiobook. Any value other than NOT_IN_PLAYER makes a start request
    // toggle play and pause instead of starting playback.
    private val playingState = getAudiobookPlayingStateUseCase(audiobookRrnString)

    /**
     * Combines all inputs into the screen state.
     */
    @Suppress("UNCHECKED_CAST")
    override val state: StateFlow<State> =
        combine(
            isLoadingFullScreenStateFlow,
            audiobookRefreshable.state,
            favoritesRefreshable.state,
            isAudiobookPlayPageEnabled,
            isAudiobookPrhFeatureEnabled,
            isAudiobookPrhCreditRedeemFeatureEnabled,
            isAudiobookPrhDownloadFeatureEnabled,
            isAudiobookPrhDownloadFeatureEnabledState,
            downloadState,
            playingState,
            dialogContentStateFlow,
            favoritesSubmittable.flow,
            getSelectedProfileUseCase.getSelectedProfile(),
            getAudiobooksProfilePermissionsUseCase.observePermissions(),
            getConnectivityStateUseCase.observeConnectivityState(),
            fullScreenErrorState,
        ) { values ->
            mapState(
                values[0] as Boolean,
                values[1] as RefreshLoadingState<AudiobookResponse<Audiobook>>,
                values[2] as RefreshLoadingState<AudiobookAccountBalance>,
                values[3] as FeatureToggle,
                values[4] as FeatureToggle,
                values[5] as FeatureToggle,
                values[6] as FeatureToggle,
                values[7] as FeatureToggle,
                values[8] as DownloadState,
                values[9] as GetAudiobookPlayingStateUseCase.PlayingState,
                values[10] as DialogContent,
                values[11] as SubmitLoadingState<*>,
                values[12] as Profile?,
                values[13] as AudiobooksProfilePermissions,
                values[14] as Boolean,
                values[15] as FullScreenErrorState,
            )
        }.stateIn(viewModelScope, SharingStarted.InViewModel, State.Loading)

    // A getter without a backing field, so the state flow initializer above can read it even
    // though the declaration comes later.
    val fullScreenErrorState: StateFlow<FullScreenErrorState>
        get() = fullScreenContentErrorHandler.state

    // Clears the handler state. The combined state then drops the full-screen error and maps the
    // other inputs again.
    fun resetFullScreenError() {
        fullScreenContentErrorHandler.resetState()
    }

    // Delegates to the shared handler. The scope parameter shadows the ViewModel's own
    // viewModelScope, and callers in this class pass viewModelScope.
    override fun handleFullScreenContentError(viewModelScope: CoroutineScope, errorCode: ErrorCode, appError: AppError) {
        fullScreenContentErrorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    override fun startAudiobook() {
        // Repeated taps cancel the earlier start. The new launch then waits for it with join,
        // because startAudiobookImpl returns early while the loading flag is still true.
        val previousJob = connectivityMonitoringJob
        previousJob?.cancel()
        connectivityMonitoringJob = viewModelScope.launch {
            // Waits until the cancelled start has run its finally and cleared the loading flag.
            previousJob?.join()
            // Uses the snapshot at the time the job runs. Outside State.Content, for example while
            // loading or in an error, the tap does nothing.
            val currentState = state.value
            if (currentState is State.Content) {
                startAudiobookImpl(
                    currentState.audiobook,
                    currentState.isShownAudiobookInPlayer,
                    currentState.isCreditRedeemEnabled,
                    currentState.balance,
                )
            }
        }
    }

    override fun onDownloadButtonClick() {
        viewModelScope.launch {
            // Reads only the current toggle value and then stops collecting, so a later toggle
            // change cannot trigger a download by itself.
            isAudiobookPrhDownloadFeatureEnabled
                .map { it.isEnabled }
                .take(1)
                .collect { isDownloadEnabled ->
                    if (isDownloadEnabled) {
                        doOnDownloadClicked()
                    }
                }
        }
    }

    override fun onAccountBalanceClick() {
        // Only content screens open the credit overview; in loading or error states the click is
        // ignored.
        val currentState = state.value
        val content = currentState as? State.Content
        if (content != null) {
            viewModelScope.launch {
                dialogContentStateFlow.emit(DialogContent.NavigateToCreditOverview)
            }
        }
    }

    override fun confirmDialogShown() {
        // Called by the UI after it has shown a dialog, so that the same dialog content is not
        // shown again.
        viewModelScope.launch {
            dialogContentStateFlow.emit(DialogContent.None)
        }
    }

    override fun showAudioButtonLoading() {
        _showAudioButtonLoading.value = true
    }

    override fun hideAudioButtonLoading() {
        _showAudioButtonLoading.value = false
    }

    override fun onDownloadCancelOrDelete() {
        viewModelScope.launch {
            // Without a selected profile the cancel is skipped. Only the first emitted profile is
            // used.
            val profile = getSelectedProfileUseCase.getSelectedProfile().firstOrNull() ?: return@launch
            cancelAndDeleteAudiobookDownloadUseCase.cancelAndDelete(Rrn(audiobookRrnString), profile)
        }
    }

    override fun onFavoriteButtonClick() {
        viewModelScope.launch {
            val currentState = state.value
            val content = currentState as? State.Content
            if (content != null) {
                val currentFavoriteState = content.favoriteButtonState
                // The favorite button state from the latest content decides the action: Loading
                // ignores the click, Upsell opens an upsell dialog with true as its first
                // argument, and the other two states submit the opposite value and track it.
                when (currentFavoriteState) {
                    FavoriteButtonState.Loading -> {
                        // ignore
                    }

                    is FavoriteButtonState.Upsell -> {
                        // Replaces any pending dialog with an upsell for the permission that the
                        // button state reports as missing.
                        dialogContentStateFlow.value = DialogContent.Upsell(
                            true,
                            currentFavoriteState.missingPermission,
                        )
                    }

                    is FavoriteButtonState.NotFavorited -> {
                        // Submits through favoritesSubmittable. Its submit state then feeds the
                        // favorite mapper and the dialog mapper.
                        updateFavorite(currentFavoriteState.profile, true)
                        updateAnalytics(isFavorite = true)
                    }

                    is FavoriteButtonState.Favorited -> {
                        updateFavorite(currentFavoriteState.profile, false)
                        updateAnalytics(isFavorite = false)
                    }
                }
            }
        }
    }

    // Applies the deeplink's add-to-favorites request only while the button is NotFavorited.
    override fun setFavoriteFromDeeplink() {
        viewModelScope.launch {
            val content = state.value as? State.Content
            if (content != null) {
                when (val currentFavoriteState = content.favoriteButtonState) {
                    is FavoriteButtonState.Loading,
                    is FavoriteButtonState.Upsell,
                    is FavoriteButtonState.Favorited,
                    -> Unit

                    is FavoriteButtonState.NotFavorited -> {
                        // The flag is cleared only after a submit, so a call made while the button
                        // is Loading or the content is not ready leaves it set for a later call.
                        if (addToFavorites == true) {
                            updateFavorite(currentFavoriteState.profile, true)
                            addToFavorites = false
                        }
                    }
                }
            }
        }
    }

    override fun refresh() {
        // Resets the favorite submit state before reloading, so the favorite mapper and dialogs do
        // not keep an old submit result when the data reloads.
        favoritesSubmittable.reset()
        audiobookRefreshable.refresh()
        favoritesRefreshable.refresh()
    }

    override fun trackPageView() {
        viewModelScope.launch {
            // The page view uses the resolved rrn, which may be the invalid fallback.
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(
                    page = AudiobookTrackableContent.AudiobookDetails(
                        rrn = Rrn(audiobookRrnString),
                    ),
                ),
            )
        }
    }

    private suspend fun startAudiobookImpl(
        audiobook: Audiobook,
        isShownAudiobookInPlayer: Boolean,
        isCreditRedeemEnabled: Boolean,
        balance: AudiobookAccountBalance?,
    ) {
        // Ignores further clicks while a start request is pending
        if (isLoadingFullScreenStateFlow.value) return
        // The finally block resets the flag on success, on an exception and on cancellation from a
        // newer startAudiobook call.
        try {
            isLoadingFullScreenStateFlow.value = true
            // The playability check uses the rrn string, not the audiobook object. Its result
            // picks playback, the credit redeem flow or an upsell dialog.
            when (
                val result =
                    getAudiobookPlayabilityUseCase.checkPlayability(
                        audiobookId = audiobookRrnString,
                    )
            ) {
                GetAudiobookPlayabilityUseCase.Result.Failed -> {
                }

                is GetAudiobookPlayabilityUseCase.Result.Success -> {
                    // Playback is launched as a separate coroutine, so the finally block may clear
                    // the loading flag before playback has actually started.
                    startOrTogglePlayback(
                        isShownAudiobookInPlayer = isShownAudiobookInPlayer,
                        playableConfiguration = result.playableConfiguration,
                    )
                }

                is GetAudiobookPlayabilityUseCase.Result.Unredeemed -> {
                    onClickPlayUnredeemed(
                        isCreditRedeemEnabled = isCreditRedeemEnabled,
                        audiobook = audiobook,
                        balance = balance,
                    )
                }

                is GetAudiobookPlayabilityUseCase.Result.UpsellRequired -> {
                    dialogContentStateFlow.emit(
                        DialogContent.Upsell(
                            result.showSignIn,
                            result.missingPermission,
                        ),
                    )
                }
            }
        } finally {
            isLoadingFullScreenStateFlow.value = false
        }
    }

    // Maps each download button state to an action: Downloadable queues the download, Finished and
    // in-progress states ask for delete or cancel confirmation, Upsell and Unredeemed open
    // dialogs, and any other state is ignored.
    private suspend fun doOnDownloadClicked() {
        val content = state.value
        if (content is State.Content) {
            when (val currentDownloadButtonState = content.downloadButtonState) {
                is DownloadButtonState.Downloadable -> {
                    handleDownloadable(currentDownloadButtonState.profile)
                }

                DownloadButtonState.Finished -> {
                    dialogContentStateFlow.emit(DialogContent.DownloadDelete)
                }

                DownloadButtonState.PendingDownload,
                is DownloadButtonState.Downloading,
                -> {
                    dialogContentStateFlow.emit(DialogContent.DownloadCancel)
                }

                is DownloadButtonState.Upsell -> {
                    // The first Upsell argument is true when the profile permissions carry no
                    // profile id.
                    dialogContentStateFlow.emit(
                        DialogContent.Upsell(
                            content.profilePermissions.profileId == null,
                            currentDownloadButtonState.missingPermission,
                        ),
                    )
                }

                is DownloadButtonState.Unredeemed -> {
                    onClickPlayUnredeemed(
                        isCreditRedeemEnabled = content.isCreditRedeemEnabled,
                        audiobook = content.audiobook,
                        balance = content.balance,
                    )
                }

                else -> Unit
            }
        }
    }

    // The order of the checks sets precedence. An invalid rrn beats everything; either refreshable
    // loading beats errors; a full-screen error beats disabled toggles. Example: a DAV audiobook
    // with the PRH toggle off and nothing loading gives FeatureDisabled.
    private fun mapState(
        isPlayPausePending: Boolean,
        audiobookResponseRefreshLoadingState: RefreshLoadingState<AudiobookResponse<Audiobook>>,
        accountBalanceRefreshLoadingState: RefreshLoadingState<AudiobookAccountBalance>,
        deezerFeatureToggle: FeatureToggle,
        prhFeatureToggle: FeatureToggle,
        creditRedeemToggle: FeatureToggle,
        downloadFeatureToggle: FeatureToggle,
        prhDownloadFeatureToggle: FeatureToggle,
        audiobookDownloadState: DownloadState,
        currentAudiobookMediaState: GetAudiobookPlayingStateUseCase.PlayingState,
        dialogContent: DialogContent,
        updateFavoriteSubmitLoadingState: SubmitLoadingState<*>,
        profile: Profile?,
        profilePermissions: AudiobooksProfilePermissions,
        isConnected: Boolean,
        fullScreenErrorState: FullScreenErrorState,
    ): State {
        if (audiobookRrnString == "rrn:audiobooks:prh:title:invalid") {
            return State.Error()
        }
        // Uses the non-short-circuit or, so both loading states are always evaluated. Either one
        // loading keeps the whole screen in Loading.
        if (audiobookResponseRefreshLoadingState.isLoading() or accountBalanceRefreshLoadingState.isLoading()) {
            return State.Loading
        }
        if (fullScreenErrorState != FullScreenErrorState.None) {
            return State.Error(fullScreenErrorState)
        }
        // Only Deezer-origin audiobooks depend on this toggle; PRH and DAV are checked by the next
        // condition.
        if (!deezerFeatureToggle.isEnabled && audiobookOrigin == Audiobook.Origin.DEEZER) {
            return State.FeatureDisabled
        }
        if (!prhFeatureToggle.isEnabled &&
            listOf(Audiobook.Origin.PRH, Audiobook.Origin.DAV).contains(audiobookOrigin)
        ) {
            return State.FeatureDisabled
        }
        // Data is taken from the refreshables whatever their state. A missing audiobook becomes
        // null here and leads to State.Error in mapContentState.
        return mapContentState(
            isPlayPausePending = isPlayPausePending,
            audiobookResponse = audiobookResponseRefreshLoadingState.extractData() as AudiobookResponse<Audiobook>?,
            accountBalance = accountBalanceRefreshLoadingState.extractData() as AudiobookAccountBalance?,
            creditRedeemToggle = creditRedeemToggle,
            downloadFeatureToggle = downloadFeatureToggle,
            prhDownloadFeatureToggle = prhDownloadFeatureToggle,
            audiobookDownloadState = audiobookDownloadState,
            audiobookPlayingState = currentAudiobookMediaState,
            dialogContent = dialogContent,
            updateFavoriteSubmitLoadingState = updateFavoriteSubmitLoadingState,
            profile = profile,
            profilePermissions = profilePermissions,
            isConnected = isConnected,
        )
    }

    private fun mapContentState(
        isPlayPausePending: Boolean,
        audiobookResponse: AudiobookResponse<Audiobook>?,
        accountBalance: AudiobookAccountBalance?,
        creditRedeemToggle: FeatureToggle,
        downloadFeatureToggle: FeatureToggle,
        prhDownloadFeatureToggle: FeatureToggle,
        audiobookDownloadState: DownloadState,
        audiobookPlayingState: GetAudiobookPlayingStateUseCase.PlayingState,
        dialogContent: DialogContent,
        updateFavoriteSubmitLoadingState: SubmitLoadingState<*>,
        profile: Profile?,
        profilePermissions: AudiobooksProfilePermissions,
        isConnected: Boolean,
    ): State {
        // Only Success gives content. Geoblocked has its own state, while null, NotAvailable and
        // NotFound all become a generic State.Error.
        return when (audiobookResponse) {
            null -> State.Error()
            is AudiobookResponse.NotAvailable -> State.Error()
            is AudiobookResponse.Geoblocked -> State.Geoblocked
            is AudiobookResponse.NotFound -> State.Error()
            is AudiobookResponse.Success -> {
                val audiobook = audiobookResponse.data

                val audioButtonState = audioButtonStateMapper.resolveAudioButtonState(
                    isPlayPausePending,
                    profilePermissions,
                    audiobookPlayingState,
                    audiobook,
                )

                val accessBadgeState = accessBadgeStateMapper.mapAccessBadgeState(
                    profilePermissions,
                    audiobook,
                )

                // isPurchased counts every non-PRH audiobook as purchased, so for those audiobooks
                // only the toggles, permissions, download state, profile and connectivity affect
                // the button.
                val downloadButtonState = downloadButtonStateMapper.map(
                    downloadFeatureToggle.isEnabled,
                    prhDownloadFeatureToggle.isEnabled,
                    profilePermissions,
                    audiobookOrigin,
                    isPurchased(audiobook),
                    audiobookDownloadState,
                    profile,
                    isConnected,
                )

                val favoriteButtonState = favoriteButtonStateMapper.map(
                    audiobookOrigin,
                    profile,
                    updateFavoriteSubmitLoadingState,
                    audiobook.favorite,
                )

                // Any playing state other than NOT_IN_PLAYER counts as loaded in the player, and
                // startOrTogglePlayback then toggles instead of starting.
                val isShownAudiobookInPlayer =
                    audiobookPlayingState != GetAudiobookPlayingStateUseCase.PlayingState.NOT_IN_PLAYER

                State.Content(
                    dialogContent,
                    audiobook,
                    accountBalance,
                    profilePermissions,
                    audioButtonState,
                    accessBadgeState,
                    downloadButtonState,
                    favoriteButtonState,
                    isShownAudiobookInPlayer,
                    creditRedeemToggle.isEnabled,
                )
            }
        }
    }

    private fun observeErrorEvents() {
        viewModelScope.launch {
            // The state flow emits only changed states, so an error state is reported to the
            // full-screen handler only once while it stays the same. States without an error are skipped.
            audiobookRefreshable.state.collect { refreshLoadingState ->
                val appError = refreshLoadingState.extractError() ?: return@collect
                // Every new error state of the audiobook loader is reported with the same error
                // code; the handler's state then drives mapState to State.Error.
                handleFullScreenContentError(viewModelScope, ErrorCode.A40120_AudiobookDetailLoadingError, appError)
            }
        }
    }

    private fun updateFavorite(
        profile: Profile,
        isFavorite: Boolean,
    ) {
        // The rrn in the params is always this screen's resolved rrn, and the profile comes from
        // the favorite button state.
        favoritesSubmittable.submit(
            UpdateFavoriteUseCase.Params(
                profile,
                Rrn(audiobookRrnString),
                isFavorite,
            ),
        )
    }

    private suspend fun onClickPlayUnredeemed(
        isCreditRedeemEnabled: Boolean,
        audiobook: Audiobook,
        balance: AudiobookAccountBalance?,
    ) {
        // Example: with redeem enabled, a balance of 0 gives InsufficientCredits, while a balance
        // of 3 or a null balance gives CreditRedeem with that balance. With redeem disabled, the
        // result is CreditRedeemDisabled whatever the balance.
        if (isCreditRedeemEnabled) {
            if (balance != null && balance.balance == 0) {
                dialogContentStateFlow.emit(DialogContent.InsufficientCredits)
            } else {
                // The audiobook is cast to PrhAudiobook, so this branch relies on unredeemed
                // results being PRH titles.
                dialogContentStateFlow.emit(
                    DialogContent.CreditRedeem(
                        (audiobook as PrhAudiobook),
                        balance,
                    ),
                )
            }
        } else {
            dialogContentStateFlow.emit(DialogContent.CreditRedeemDisabled)
        }
    }

    private fun startOrTogglePlayback(
        isShownAudiobookInPlayer: Boolean,
        playableConfiguration: AudiobookPlayableMapper.PlayableConfiguration,
    ) {
        // Toggling affects whatever is in the player, while starting passes the track index, start
        // time and downloaded flag from the playability result.
        if (isShownAudiobookInPlayer) {
            viewModelScope.launch {
                togglePlayPauseMediaPlayerUseCase.togglePlayPause()
            }
        } else {
            viewModelScope.launch {
                startAudiobookUseCase.start(
                    playableConfiguration.playable,
                    playableConfiguration.initialIndex,
                    playableConfiguration.startAtTime,
                    playableConfiguration.isDownloaded,
                )
            }
        }
    }

    // Example: a PrhAudiobook without a bookshelf, or with purchased false, is not purchased; any
    // other audiobook type counts as purchased.
    private fun isPurchased(audiobook: Audiobook) = when (audiobook) {
        is PrhAudiobook -> audiobook.bookshelf?.purchased == true
        else -> true
    }

    /**
     * Adds the audiobook to the download queue for the given [profile].
     */
    private suspend fun handleDownloadable(profile: Profile) {
        try {
            // If queuing succeeds, the download start dialog follows. Each known exception below
            // maps to its own dialog, and any other exception is not caught here.
            addAudiobookToDownloadQueueUseCase(Rrn(audiobookRrnString), profile)
            dialogContentStateFlow.emit(DialogContent.DownloadStart)
        } catch (e: AddAudiobookToDownloadQueueUseCase.TooManyRegisteredDevicesException) {
            // Hitting the device limit is logged at debug level only, because the user sees the
            // TooManyRegisteredDevices dialog.
            logger.d(audiobookDetailsViewModelTag, "Device restriction limit reached: $e")
            dialogContentStateFlow.emit(DialogContent.TooManyRegisteredDevices)
        } catch (e: AddAudiobookToDownloadQueueUseCase.DeviceRestrictionServerException) {
            logger.d(audiobookDetailsViewModelTag, "Device restriction not possible due to server error: $e")
            dialogContentStateFlow.emit(DialogContent.DeviceRestrictionFailed)
        } catch (e: AddAudiobookToDownloadQueueUseCase.AudiobookIntegrityException) {
            logger.e(audiobookDetailsViewModelTag, "Audiobook download not possible. Integrity check failed for audiobook: ${e.rrn}")
            // The flag tells the dialog apart: true after a failed integrity check, false after a
            // failed fetch.
            dialogContentStateFlow.emit(DialogContent.AudiobookDownloadNotPossible(true))
        } catch (e: AddAudiobookToDownloadQueueUseCase.AudiobookFetchFailedException) {
            logger.d(audiobookDetailsViewModelTag, "Audiobook fetch failed for audiobook: ${e.rrn}")
            dialogContentStateFlow.emit(DialogContent.AudiobookDownloadNotPossible(false))
        }
    }

    private fun updateAnalytics(
        isFavorite: Boolean,
    ) {
        // The event carries the same AudiobookDetails content as the page view. Only the added or
        // removed type depends on isFavorite.
        trackAnalyticsEventUseCase(
            event = if (isFavorite) {
                AnalyticsEvent.FavoriteEvent.Added(
                    content = AudiobookTrackableContent.AudiobookDetails(
                        rrn = Rrn(audiobookRrnString),
                    ),
                )
            } else {
                AnalyticsEvent.FavoriteEvent.Removed(
                    content = AudiobookTrackableContent.AudiobookDetails(
                        rrn = Rrn(audiobookRrnString),
                    ),
                )
            },
        )
    }
}
