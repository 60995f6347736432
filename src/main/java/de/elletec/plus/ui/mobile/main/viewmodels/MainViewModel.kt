package de.elletec.plus.ui.mobile.main.viewmodels

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.R
import de.elletec.plus.entities.offlinevideos.VideoDownloadErrorEvent
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.offlinevideos.toUnconsumedVideoDownloadErrorEvents
import de.elletec.plus.functionality.audiobooks.download.usecase.CleanUpAudiobookDownloadDataUseCase
import de.elletec.plus.functionality.audiobooks.download.usecase.HandleTakeDownAudiobookDownloadUseCase
import de.elletec.plus.functionality.audiobooks.download.usecase.TriggerEnsureAudiobookDeviceRestrictionUseCase
import de.elletec.plus.functionality.audiobooks.listenprogress.TriggerSyncAudiobooksListenProgressUseCase
import de.elletec.plus.functionality.core.app.update.GetAppUpdateStateUseCase
import de.elletec.plus.functionality.core.app.update.entities.AppUpdateState
import de.elletec.plus.functionality.core.auth.ForceLogoutStateNotifier
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.GetTokenRefreshEventsUseCase
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.NotifyLoginResultConsumedUseCase
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.braze.GetBrazeUnreadCardsCountUseCase
import de.elletec.plus.functionality.core.braze.ShowPushPrimerUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.connectivity.IsConnectivityRestoredUseCase
import de.elletec.plus.functionality.core.deeplink.DeeplinkEnabledUseCase
import de.elletec.plus.functionality.core.deeplink.DeeplinkRequiresLoggedInUseCase
import de.elletec.plus.functionality.core.deeplink.GetDeeplinkUriUseCase
import de.elletec.plus.functionality.core.inappreview.usecases.ShowInAppReviewUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.settings.IncreaseAppStartVersionUseCase
import de.elletec.plus.functionality.core.youthprotection.IsYouthProtectionPinCodeSetUseCase
import de.elletec.plus.functionality.music.offline.TriggerUpdateMusicOfflineUseCase
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper
import de.elletec.plus.functionality.player.mediaplayer.BindAudioServiceUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetPlayableNotSupportedUseCase
import de.elletec.plus.functionality.player.mediaplayer.UnbindAudioServiceUseCase
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository
import de.elletec.plus.functionality.player.mediaplayer.data.SaveReAccessMediaDataUseCase
import de.elletec.plus.functionality.player.mediaprogress.SyncStoredMediaProgressUseCase
import de.elletec.plus.functionality.podcast.download.CleanupDownloadedPodcastEpisodesUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.core.request.counter.GetRequestCounterWarningsUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomSsiNavigationCommandChannelUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.RefreshTelekomSsiAvailabilityStateUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadMessagesUseCase
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadCompletedUseCase
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackDeeplinkUseCase
import de.elletec.plus.functionality.tracking.consent.ShowInitialPrivacyCenterUseCase
import de.elletec.plus.functionality.tracking.consent.data.ForceShowConsentDialogUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.ConsumeDownloadErrorUseCase
import de.elletec.plus.interactor.usecases.IsDownloadedContentAvailableUseCase
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.main.errorhandling.MainInfoMessages
import de.elletec.plus.ui.mobile.main.model.ProfileMenuIconState
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * State and events of the main screen (MainActivity): navigation requests, connectivity, login, app update,
 * profile menu icon, deep links and download messages. Registered as a lifecycle observer of the activity.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val forceLogoutStateNotifier: ForceLogoutStateNotifier,
    private val getTelekomSsiNavigationCommandChannelUseCase: GetTelekomSsiNavigationCommandChannelUseCase,
    private val getVideoDownloadCompletedUseCase: GetVideoDownloadCompletedUseCase,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val isConnectivityRestoredUseCase: IsConnectivityRestoredUseCase,
    private val getBrazeUnreadCardsCountUseCase: GetBrazeUnreadCardsCountUseCase,
    private val logInUseCase: LogInUseCase,
    private val syncStoredMediaProgressUseCase: SyncStoredMediaProgressUseCase,
    private val refreshTelekomSsiAvailabilityStateUseCase: RefreshTelekomSsiAvailabilityStateUseCase,
    private val triggerUpdateMusicOffline: TriggerUpdateMusicOfflineUseCase,
    private val getDeeplinkUriUseCase: GetDeeplinkUriUseCase,
    private val getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
    private val notifyLoginResultConsumedUseCase: NotifyLoginResultConsumedUseCase,
    private val getAppUpdateStateUseCase: GetAppUpdateStateUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val showPushPrimerUseCase: ShowPushPrimerUseCase,
    private val showInitialPrivacyCenterUseCase: ShowInitialPrivacyCenterUseCase,
    private val isDownloadedContentAvailableUseCase: IsDownloadedContentAvailableUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val isYouthProtectionPinCodeSetUseCase: IsYouthProtectionPinCodeSetUseCase,
    private val getDownloadMessagesUseCase: GetDownloadMessagesUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    val cleanupDownloadedPodcastEpisodesUseCase: CleanupDownloadedPodcastEpisodesUseCase,
    private val triggerSyncAudiobooksListenProgress: TriggerSyncAudiobooksListenProgressUseCase,
    private val triggerEnsureAudiobookDeviceRestriction: TriggerEnsureAudiobookDeviceRestrictionUseCase,
    private val handleTakeDownAudiobookDownload: HandleTakeDownAudiobookDownloadUseCase,
    private val cleanUpAudiobookDownloadData: CleanUpAudiobookDownloadDataUseCase,
    private val bindAudioService: BindAudioServiceUseCase,
    private val unbindAudioService: UnbindAudioServiceUseCase,
    private val getPlayableNotSupportedUseCase: GetPlayableNotSupportedUseCase,
    private val trackDeeplinkUseCase: TrackDeeplinkUseCase,
    private val getMediaPlayerErrorUseCase: GetMediaPlayerErrorUseCase,
    private val getRequestCounterWarningsUseCase: GetRequestCounterWarningsUseCase,
    private val reAccessMediaRepository: ReAccessMediaRepository,
    private val mediaPlayer: MediaPlayer,
    private val saveReAccessMediaDataUseCase: SaveReAccessMediaDataUseCase,
    private val deezerTokenStateHelper: DeezerTokenStateHelper,
    private val deeplinkEnabledUseCase: DeeplinkEnabledUseCase,
    private val deeplinkRequiresLoggedInUseCase: DeeplinkRequiresLoggedInUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val getTokenRefreshEventsUseCase: GetTokenRefreshEventsUseCase,
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
    private val consumeDownloadErrorUseCase: ConsumeDownloadErrorUseCase,
    private val forceShowConsentDialogUseCase: ForceShowConsentDialogUseCase,
    private val bottomNavigationUtils: BottomNavigationUtils,
    private val showInAppReviewUseCase: ShowInAppReviewUseCase,
    private val increaseAppStartVersionUseCase: IncreaseAppStartVersionUseCase,
) : ViewModel(), DefaultLifecycleObserver {

    private val navigation = Channel<NavigationTarget>(Channel.BUFFERED)
    private val infoMessageChannel = Channel<MainInfoMessages>(Channel.BUFFERED)

    /** Navigation requests of this view model and of the partner sign-in, for the activity's navigation handler. */
    val protoNavigation: Flow<NavigationTarget> = navigation.receiveAsFlow()

    val infoMessages: Flow<MainInfoMessages> = infoMessageChannel.receiveAsFlow()

    private val isLoggedIn: StateFlow<Boolean> =
        isUserLoggedInUseCase().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val authStateFlow = getAuthStateUseCase.getAuthState()

    val isConnectedToNetwork: Flow<Boolean> = getConnectivityStateUseCase.observeConnectivityState().distinctUntilChanged()

    /** One event each time the device comes back online after having been offline. */
    val isConnectionRestored: Flow<Unit> = isConnectivityRestoredUseCase.observeRestored().filter { it }.map { }

    /** After a forced logout: whether a youth protection PIN is set (the dialog) or not (the start page). */
    val forceLogoutWithYouthProtectionPinSet: Flow<Boolean> =
        forceLogoutStateNotifier.observeForceLogout().map { isYouthProtectionPinCodeSetUseCase() }

    val isFeedTabEnabled: Flow<Boolean> = isLoggedIn.flatMapLatest {
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.ForYouFeed).map { it?.isEnabled == true }
    }.distinctUntilChanged()

    val isLoginPending: Flow<Boolean> =
        getLoginHandlerStateUseCase.observeState().map { it is LoginHandlerState.LoginIsPending }.distinctUntilChanged()

    /** The error of a failed login, null once the result is consumed. */
    val loginHandlerStateResult: Flow<ErrorCode?> = getLoginHandlerStateUseCase.observeState()
        .filterIsInstance<LoginHandlerState.Result>()
        .map { result ->
            when ((result as? LoginHandlerState.Result.Error)?.errorType) {
                CoreError.Login.FetchProfilesFailed -> ErrorCode.G20201_ProfilesCannotBeLoaded
                null -> null
            }
        }
        // a successful sign-in shows nothing (MainActivity only closes a dialog): its result is consumed at once, so the
        // login handler is idle again - a token refresh (RefreshAccessTokenUseCase) waits for that
        .onEach { errorCode -> if (errorCode == null) notifyLoginResultConsumedUseCase.execute() }

    val isOfflineBannerGoToDownloadsButtonVisible: Flow<Boolean> = isDownloadedContentAvailableUseCase()

    val appUpdateState: Flow<AppUpdateState> = getAppUpdateStateUseCase.getAppUpdateState()

    val profileMenuIconState: StateFlow<ProfileMenuIconState> = getSelectedProfileUseCase.getSelectedProfile()
        .flatMapLatest { profile ->
            if (profile == null) {
                flowOf(ProfileMenuIconState.NotLoggedIn)
            } else {
                getBrazeUnreadCardsCountUseCase.execute().map { ProfileMenuIconState.LoggedIn(profile.imageId, it) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProfileMenuIconState.NotLoggedIn)

    val tokenRefreshErrorFlow: Flow<CoreError?> = getTokenRefreshEventsUseCase.getRefreshEvents().map { it.error as? CoreError }

    val qualifiesForPushPrimer: Flow<Boolean> = showPushPrimerUseCase.execute()

    val unconsumedDownloadErrorEvents: Flow<List<VideoDownloadErrorEvent>> =
        getVideoDownloadStateUseCase().map { it.toUnconsumedVideoDownloadErrorEvents() }

    val downloadCompletedUpdatedEvent: Flow<VideoDownloadState> = getVideoDownloadCompletedUseCase()

    init {
        viewModelScope.launch {
            getTelekomSsiNavigationCommandChannelUseCase.getNavigationCommandChannel()
                .mapNotNull { it.toNavigationTarget() }
                .collect { navigation.send(it) }
        }
        // a playable the cast device cannot play (audio while casting) opens the cast audio dialog
        viewModelScope.launch {
            getPlayableNotSupportedUseCase.getPlayableNotSupported()
                .collect { navigation.send(NavigationTarget.Mobile.CastAudioNotAvailable(it)) }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        bindAudioService.bindAudioService()
    }

    override fun onStop(owner: LifecycleOwner) {
        unbindAudioService.unbindAudioService()
    }

    fun fetchVersionCheckData() {
        // each start is counted, then the in-app review looks at the count (from the version's fourth start), as the
        // other version's InAppReviewHandler.onAppStart does on each start
        viewModelScope.launch {
            increaseAppStartVersionUseCase.increaseAppStartVersion()
            showInAppReviewUseCase()
        }
    }

    /** Starts the background work that keeps downloads, progress and media access in step with the account. */
    fun keepFreshVodCategoriesAndRails() {
        val profile = getSelectedProfileUseCase.getSelectedProfile()
        viewModelScope.launch { syncStoredMediaProgressUseCase.syncStoredProgress() }
        viewModelScope.launch { triggerUpdateMusicOffline(flowOf(Unit), profile, isConnectedToNetwork) }
        viewModelScope.launch { triggerSyncAudiobooksListenProgress(profile, isConnectedToNetwork) }
        viewModelScope.launch { cleanUpAudiobookDownloadData(profile, isConnectedToNetwork) }
        viewModelScope.launch { triggerEnsureAudiobookDeviceRestriction(flowOf(Unit), profile, isConnectedToNetwork) }
        viewModelScope.launch { handleTakeDownAudiobookDownload(profile, isConnectedToNetwork) }
        deezerTokenStateHelper.start()
    }

    fun refreshPreference() {
        refreshTelekomSsiAvailabilityStateUseCase.refreshAvailabilityState()
    }

    /** Asks the media services again for the current profile's media (access may have ended meanwhile). */
    fun refreshInvalidContentCheck() {
        viewModelScope.launch { reAccessMediaRepository.reAccessAll() }
    }

    fun setConnectionRestored() {
        viewModelScope.launch { syncStoredMediaProgressUseCase.syncStoredProgress() }
    }

    fun trackContactSupportLink() {
        viewModelScope.launch { notifyLoginResultConsumedUseCase.execute() }
    }

    fun trackErrorDialogClose() {
        viewModelScope.launch { notifyLoginResultConsumedUseCase.execute() }
    }

    /** The token could not be refreshed: log in again (true) or go on as guest (false). */
    fun onInvalidGrantDialogResult(logIn: Boolean) {
        if (logIn) {
            viewModelScope.launch { logInUseCase.logIn(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE) }
        } else {
            navigation.trySend(NavigationTarget.Mobile.StartPage)
        }
    }

    fun onInvalidGrantForOtherAccountsDialogShown() {
        viewModelScope.launch { forceShowConsentDialogUseCase.execute() }
    }

    fun consumeDownloadErrorEvents(events: List<VideoDownloadErrorEvent>) {
        viewModelScope.launch { consumeDownloadErrorUseCase(events) }
    }

    fun onDownloadErrorActionClicked() {
        navigation.trySend(NavigationTarget.Mobile.FavoritesWatch(openDownloads = true))
    }

    fun onUnsupportedDeeplink() {
        infoMessageChannel.trySend(MainInfoMessages.DEEPLINK_ERROR_INCORRECT_LINK)
    }

    fun isUserLoggedIn(): Boolean = isLoggedIn.value

    /**
     * Resolves a deep link to the app's own link of its target (the last entry of its back stack); null when it
     * cannot be opened, after telling the user why.
     */
    fun resolveDeeplink(url: String, isContentDeeplink: Boolean, isUniversalLink: Boolean): Flow<Uri?> =
        getDeeplinkUriUseCase.observeDeeplinkUri(url)
            .filter { it !is LoadEvent.Loading }
            .map { event ->
                trackDeeplinkUseCase.execute(url, isUniversalLink)
                val deeplink = (event as? LoadEvent.Success)?.data
                when {
                    deeplink == null || deeplink.uris.isEmpty() -> {
                        if (isContentDeeplink) infoMessageChannel.send(MainInfoMessages.DEEPLINK_ERROR_INCORRECT_LINK)
                        null
                    }
                    deeplink.requiresLoggedIn && !isLoggedIn.value -> {
                        infoMessageChannel.send(MainInfoMessages.DEEPLINK_ERROR_NOT_LOGGED_IN)
                        null
                    }
                    else -> Uri.parse(deeplink.uris.last())
                }
            }

    /** The bottom navigation tab a deep link belongs to, by the first segment of its path. */
    fun getBottomNavItemIdForUrl(url: String): Int? =
        when (Uri.parse(url).pathSegments.firstOrNull()) {
            LIBRARY_SEGMENT -> R.id.navFavoritesGraph
            null -> null
            else -> R.id.navDiscoverGraph
        }

    fun onProfileMenuClicked() {
        navigation.trySend(NavigationTarget.Mobile.ProfileMenu.BottomSheet)
    }

    fun onProfileMenuClickedOnLargeScreen() {
        navigation.trySend(NavigationTarget.Mobile.ProfileMenu.Popup)
    }

    /** Where a partner sign-in command leads; a finished sign-in needs no screen. */
    private fun TelekomSsiNavigationCommand.toNavigationTarget(): NavigationTarget? = when (this) {
        TelekomSsiNavigationCommand.ShowConsentDialog -> NavigationTarget.Mobile.TelekomSsiConsentDialog
        TelekomSsiNavigationCommand.ShowProfileSelection ->
            NavigationTarget.Mobile.ProfileSelection(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE)
        TelekomSsiNavigationCommand.ShowSsiError ->
            NavigationTarget.Mobile.TextDialog(R.string.telekom_ssi_error_title, R.string.telekom_ssi_error_message, R.string.close)
        TelekomSsiNavigationCommand.ShowTelekomSsiUnavailable ->
            NavigationTarget.Mobile.TextDialog(R.string.telekom_ssi_error_title, R.string.telekom_ssi_unavailable_message, R.string.close)
        TelekomSsiNavigationCommand.SsiFinished -> null
    }

    private companion object {
        const val LIBRARY_SEGMENT = "meine-inhalte"
    }
}
