package de.elletec.plus.ui.common.upselldialog

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.SwitchToMainProfileUseCase
import de.elletec.plus.functionality.player.deezerauth.ForceDeezerAuthTokenRefreshUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.upselling.GetUpsellDialogParamsUseCase
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellDialogParams
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellLinkType
import de.elletec.plus.functionality.shared.core.upselling.entities.UpsellingLinkButton
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

/**
 * Always marks the user as logged out; links and trackingId keep their defaults.
 */
internal fun UpsellDialogTexts.toUpsellDialogData(
    @DrawableRes imageRes: Int?,
): UpsellDialogUiState.Data =
    UpsellDialogUiState.Data(
        headlineText,
        copyText,
        footnoteText,
        closeButtonText,
        imageResId = imageRes,
        isLoggedIn = false,
    )

/**
 * ViewModel of the upselling dialog, which takes care of the handling of the
 * login and navigation.
 *
 * When constructed with a non-null missingPermission, this ViewModel will fetch the
 * dialog contents dynamically via [GetUpsellDialogParamsUseCase]. It provides
 * fallback values of its own to be used if fetching from the remote service
 * fails. In the Success case, this ViewModel will use the provided imageResId
 * together with the fetched params to create the dialog contents.
 *
 * The resulting [UpsellDialogUiState] is emitted through [uiState].
 *
 * In the case where you don't supply a non-null missingPermission, the dialog
 * contents won't be fetched via the [GetUpsellDialogParamsUseCase]. But you
 * can still use all the methods and features in this class for handling the
 * login and navigation.
 *
 * In case [SwitchToMainProfileUseCase] fails, the ViewModel emits
 * [UpsellDialogCommand.SWITCH_TO_MAIN_PROFILE_FAILED] through [commands].
 * [onButtonClicked] can be called with either [UpsellLinkType.SWITCH_PROFILE]
 * or any other [UpsellLinkType].
 */
open class UpsellDialogBaseViewModel(
    private val logInUseCase: LogInUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val refreshDeezerTokenUseCase: ForceDeezerAuthTokenRefreshUseCase,
    private val switchToMainProfileUseCase: SwitchToMainProfileUseCase,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
    getUpsellDialogParamsUseCase: GetUpsellDialogParamsUseCase,
    authStateUseCase: GetAuthStateUseCase,
    missingPermission: String?,
    imageResId: Int?,
    private val upsellDialogTexts: UpsellDialogTexts,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    private var refreshJob: Job? = null

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and a
     * command emitted while nothing collects is lost.
     */
    private val _commands = MutableSharedFlow<UpsellDialogCommand>()
    val commands: Flow<UpsellDialogCommand> = _commands

    /**
     * Same delivery rule as commands: an error emitted with no collector is dropped.
     */
    private val _errors = MutableSharedFlow<Unit>()
    val errors: Flow<Unit> = _errors

    private val fallbackState = upsellDialogTexts.toUpsellDialogData(
        imageRes = imageResId,
    )

    /**
     * Emits only when the pending flag changes, not on every handler-state change.
     */
    val loginPendingFlow: Flow<Boolean> = getLoginHandlerStateUseCase.observeState().map {
        it is LoginHandlerState.LoginIsPending
    }.distinctUntilChanged()

    /**
     * UI state of the upselling dialog.
     *
     * This will initially emit [UpsellDialogUiState.Loading] while the upselling
     * data is loading. In every other state (success and all error cases),
     * [UpsellDialogUiState.Data] will be emitted.
     */
    val uiState: SharedFlow<UpsellDialogUiState>

    init {
        val upsellDialogDataFlow: Flow<UpsellDialogUiState> = if (missingPermission != null) {
            // combine emits only once both flows have emitted. It runs the lambda again on every
            // auth-state change, so an Error is logged again each time.
            getUpsellDialogParamsUseCase(missingPermission).combine(
                flow = authStateUseCase.getAuthState(),
            ) { params, authState ->
                when (params) {
                    is LoadEvent.Loading -> UpsellDialogUiState.Loading
                    is LoadEvent.Error -> {
                        // We can't use the params from the server, so we use a fallback.
                        sendErrorLogUseCase(ErrorCode.G20300_GeneralIssueWithUpsellingService)
                        fallbackState
                    }

                    is LoadEvent.Success -> {
                        when (val dialogParams = params.data) {
                            is UpsellDialogParams.Fallback -> {
                                // The server asks for the fallback values.
                                fallbackState
                            }

                            is UpsellDialogParams.Data -> {
                                UpsellDialogUiState.Data(
                                    headlineText = dialogParams.headline,
                                    copyText = dialogParams.message,
                                    footnoteText = upsellDialogTexts.footnoteText,
                                    closeButtonText = upsellDialogTexts.closeButtonText,
                                    links = dialogParams.links,
                                    imageResId = imageResId,
                                    trackingId = dialogParams.upsellRrn.value,
                                    isLoggedIn = authState is AppAuthState.SignedIn,
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // This branch never emits Loading. Only isLoggedIn follows the auth state.
            authStateUseCase.getAuthState().map { authState ->
                fallbackState.copy(
                    isLoggedIn = authState is AppAuthState.SignedIn,
                )
            }
        }

        // Upstream runs only while uiState is collected. With replay = 1, a late collector such as
        // trackUpsellMessageViewed gets the latest state at once instead of waiting for a new
        // emission.
        uiState = upsellDialogDataFlow.shareIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )
    }

    private fun cancelRefreshJob() {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun switchToMainProfile() = viewModelScope.launch {
        // Dismiss the dialog on success, otherwise let the UI layer report the failure.
        if (switchToMainProfileUseCase.switchToMainProfile()) {
            _commands.emit(UpsellDialogCommand.DISMISS)
        } else {
            _commands.emit(UpsellDialogCommand.SWITCH_TO_MAIN_PROFILE_FAILED)
        }
    }

    private fun navigateToExternalUrl(url: String) {
        // Navigation is sent before DISMISS is emitted.
        navigationChannel.send(
            NavigationTarget.Mobile.ExternalUrl(url),
        )
        // emit suspends, so it needs a coroutine. DISMISS goes out once a collector takes it.
        viewModelScope.launch {
            _commands.emit(UpsellDialogCommand.DISMISS)
        }
    }

    fun trackUpsellMessageViewed() {
        viewModelScope.launch {
            // Skips Loading and suspends until a Data state arrives. This collection starts the
            // upstream by itself if nothing else is collecting. A null trackingId sends no event.
            val uiState = uiState.filterIsInstance<UpsellDialogUiState.Data>().first()
            uiState.trackingId?.let { trackingId ->
                trackAnalyticsEventUseCase(
                    AnalyticsEvent.UpsellMessage.Viewed(id = trackingId),
                )
            }
        }
    }

    fun onLoginClicked() {
        // Login starts with the POP_UPSELL follow-up, and then the dialog is dismissed right away.
        logInUseCase.logIn(
            NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.POP_UPSELL,
        )
        viewModelScope.launch {
            _commands.emit(UpsellDialogCommand.DISMISS)
        }
    }

    fun onButtonClicked(button: UpsellingLinkButton) {
        when (button.type) {
            // Every type other than SWITCH_PROFILE is treated as an external URL from button.link.
            UpsellLinkType.SWITCH_PROFILE -> switchToMainProfile()
            else -> navigateToExternalUrl(button.link)
        }
    }

    fun onRefreshClicked() {
        // At most one refresh at a time. Every exit path of the job sets refreshJob back to null,
        // so a later click can retry.
        if (refreshJob != null) {
            return
        }

        refreshJob = viewModelScope.launch {
            // forceRefresh = true gets a new token instead of a cached one.
            val reloadResult = getVerifiedAccessTokenUseCase(refreshTokenIfInvalid = true)

            if (reloadResult is LoadEvent.Error) {
                _errors.emit(Unit)
                // Emit first, then clear refreshJob, so a new refresh can't start before the error
                // has been delivered.
                cancelRefreshJob()
                return@launch
            }

            // Loading events are skipped. If the flow completes without a Result, firstOrNull
            // gives null, which is not an Error, so navigation still goes ahead.
            val authRefresh = refreshDeezerTokenUseCase.refreshAuthToken()
                .filterIsInstance(LoadEvent.Result::class)
                .firstOrNull()

            if (authRefresh is LoadEvent.Error) {
                _errors.emit(Unit)
                cancelRefreshJob()
                return@launch
            }

            // Reached only when neither refresh returned an Error.
            navigationChannel.send(NavigationTarget.Mobile.StartPage)

            cancelRefreshJob()
        }
    }
}
