/*
 * Builds the profile menu's screen state and turns menu clicks into login, logout, theme, reset
 * and navigation actions. A login-status flow picks one of two combined pipelines, producing
 * either a logged-in state or a not-logged-in state, and the result is held as a lazily started
 * state flow. Click handlers either call use cases directly, send targets into the navigation
 * channel, or emit one-shot events on shared flows for the screen to collect. The login-pending
 * state and the dark-mode flow are shared by both pipelines and by the dark-mode toggle.
 */
package de.elletec.plus.ui.mobile.core.profilemenu.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.core.auth.GetLoginHandlerStateUseCase
import de.elletec.plus.functionality.core.auth.HasPurSubscriptionUseCase
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.auth.LogOutUseCase
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.braze.GetBrazeUnreadCardsCountUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.core.settings.ResetAppUseCase
import de.elletec.plus.functionality.core.settings.SetDarkModeSettingUseCase
import de.elletec.plus.functionality.core.settings.entities.DarkModeSetting
import de.elletec.plus.functionality.core.youthprotection.IsYouthProtectionPinCodeSetUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.core.telekom.ssi.GetTelekomSsiAvailabilityStateUseCase
import de.elletec.plus.functionality.shared.core.telekom.ssi.LoginWithTelekomSsiUseCase
import de.elletec.plus.functionality.tracking.consent.ClearUserConsentUseCase
import de.elletec.plus.functionality.tracking.consent.ShowPrivacyCenterUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.settings.UIThemeModeApplier
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileMenuViewModel @Inject constructor(
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val logInUseCase: LogInUseCase,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    getBrazeUnreadCardsCountUseCase: GetBrazeUnreadCardsCountUseCase,
    private val logOutUseCase: LogOutUseCase,
    private val showPrivacyCenterUseCase: ShowPrivacyCenterUseCase,
    getLoginHandlerStateUseCase: GetLoginHandlerStateUseCase,
    private val clearUserConsentUseCase: ClearUserConsentUseCase,
    getTelekomSsiAvailabilityStateUseCase: GetTelekomSsiAvailabilityStateUseCase,
    private val loginWithTelekomSsiUseCase: LoginWithTelekomSsiUseCase,
    private val isYouthProtectionPinCodeSetUseCase: IsYouthProtectionPinCodeSetUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getDarkModeSettingUseCase: GetDarkModeSettingUseCase,
    private val setDarkModeSettingUseCase: SetDarkModeSettingUseCase,
    private val uiThemeModeApplier: UIThemeModeApplier,
    private val resetAppUseCase: ResetAppUseCase,
    private val hasPurSubscriptionUseCase: HasPurSubscriptionUseCase
) : ViewModel() {

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Has no replay and no buffer, so emit suspends until every current collector has taken the
     * event, and an event emitted while nobody collects is dropped; this is why each emit runs
     * inside a launched coroutine.
     */
    private val loginEvents = MutableSharedFlow<Unit>()
    val loginEventFlow: SharedFlow<Unit> = loginEvents.asSharedFlow()

    private val resetAppEvents = MutableSharedFlow<Unit>()
    val resetAppEventFlow: SharedFlow<Unit> = resetAppEvents.asSharedFlow()

    private val loginPendingFlow =
        getLoginHandlerStateUseCase.observeState().map { it is LoginHandlerState.LoginIsPending }
    /**
     * Started once and kept running in viewModelScope, so switching between the logged-in and
     * not-logged-in pipelines reuses one upstream observation; it reads false until the first
     * handler state arrives.
     */
    private val loginPending =
        loginPendingFlow.stateIn(viewModelScope, SharingStarted.Lazily, false)
    /**
     * Only ON maps to true; every other setting value counts as dark mode off.
     */
    private val darkModeEnabledFlow: Flow<Boolean> =
        getDarkModeSettingUseCase.getDarkModeSetting().values.map { it == DarkModeSetting.ON }
    /**
     * Always emits true, so isLoading reduces to the pending flag and showAccountMenuEntry is
     * always true. For example, pending=false gives isLoading = false || !true = false.
     */
    private val readyFlow = flowOf(true)

    /**
     * flatMapLatest cancels the old pipeline when the login status changes, and stateIn keeps the
     * last emitted state until the new pipeline emits. That happens only after each of its sources
     * has emitted once, so uiState stays Initial until then.
     */
    val uiState: Flow<ProfileMenuUiState> = isUserLoggedInUseCase().flatMapLatest { loggedIn ->
        when (loggedIn) {
            // more than five flows, so the values arrive as an array in the order given here
            true -> combine(
                loginPending,
                readyFlow,
                getBrazeUnreadCardsCountUseCase.execute(),
                getSelectedProfileUseCase.getSelectedProfile().filterNotNull().distinctUntilChanged(),
                getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.Watch),
                darkModeEnabledFlow,
                hasPurSubscriptionUseCase()
            ) { values ->
                val isLoggingOut = values[0] as Boolean
                val isReady = values[1] as Boolean
                // Read through Number so the count converts to Int whatever numeric type the Braze
                // flow emits.
                val unreadNotificationsCount = (values[2] as Number).toInt()
                // filterNotNull upstream means no LoggedIn state is produced until a profile is
                // selected, and distinctUntilChanged stops repeats of an equal profile from
                // rebuilding the state.
                val profile = values[3] as Profile
                val watchToggle = values[4] as FeatureToggle
                val darkModeEnabled = values[5] as Boolean
                val hasPurSubscription = values[6] as Boolean
                ProfileMenuUiState.LoggedIn(
                    isLoading = isLoggingOut || !isReady,
                    showAccountMenuEntry = isReady,
                    selectedProfile = profile,
                    brazeUnreadCardsCount = unreadNotificationsCount,
                    showYouthProtectionEntry = watchToggle.isEnabled,
                    isDarkModeEnabled = darkModeEnabled,
                    hasPurSubscription = hasPurSubscription
                )
            }

            else -> combine(
                loginPending,
                readyFlow,
                getTelekomSsiAvailabilityStateUseCase
                    .getAvailabilityState(),
                darkModeEnabledFlow,
            ) { isLoggingIn, isReady, canLoginWithTelekomSsi, isDarkModeEnabled ->
                ProfileMenuUiState.NotLoggedIn(
                    isLoading = isLoggingIn || isReady.not(),
                    showAccountMenuEntry = isReady,
                    isLoginWithTelekomAvailable = canLoginWithTelekomSsi,
                    isDarkModeEnabled = isDarkModeEnabled
                )
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, ProfileMenuUiState.Initial)


    /**
     * The login call returns before the event is emitted, and the event goes out on loginEventFlow
     * whatever the login outcome.
     */
    fun onLoginClicked() {
        logInUseCase.logIn()
        viewModelScope.launch {
            loginEvents.emit(Unit)
        }
    }

    /**
     * Logout is awaited before the PIN check. With a youth-protection PIN set, it navigates to the
     * note dialog and emits no login event; without one, it emits on loginEventFlow.
     */
    fun onLogoutClicked() {
        viewModelScope.launch {
            logOutUseCase.logOut()
            when {
                isYouthProtectionPinCodeSetUseCase() -> navigationChannel.send(NavigationTarget.Mobile.YouthProtectionNoteDialog)
                else -> loginEvents.emit(Unit)
            }
        }
    }

    fun onProfileNotificationsPopupClicked() {
        navigationChannel.send(NavigationTarget.Mobile.ProfileMenu.PopupDialogProfileToNotifications)
    }

    /**
     * The event is emitted first. Because emit waits for the collectors, the privacy center is
     * shown only after they have received it, or at once if none are collecting.
     */
    fun onPrivacyCenterClicked() {
        viewModelScope.launch {
            loginEvents.emit(Unit)
            showPrivacyCenterUseCase()
        }
    }

    fun onDebugPrivacyCenterLongClicked() {
        viewModelScope.launch {
            clearUserConsentUseCase.clearUserConsent()
        }
    }

    fun openImprint() {
        navigationChannel.send(NavigationTarget.LegalPage.Imprint(false))
    }

    fun openPrivacyPolicy() {
        navigationChannel.send(NavigationTarget.LegalPage.Privacy(false))
    }

    fun openProfile() {
        navigationChannel.send(NavigationTarget.Mobile.Profile)
    }

    /**
     * Only signals the screen; the app is reset only when resetApp is called.
     */
    fun onResetAppClicked() {
        viewModelScope.launch {
            resetAppEvents.emit(Unit)
        }
    }

    fun resetApp() {
        resetAppUseCase.resetApp()
    }

    fun openSendFeedback() {
        navigationChannel.send(NavigationTarget.Mobile.SendFeedback)
    }

    /**
     * Works like onLoginClicked but starts the Telekom SSI login instead of the regular one.
     */
    fun onTelekomLoginClicked() {
        loginWithTelekomSsiUseCase.login()
        viewModelScope.launch {
            loginEvents.emit(Unit)
        }
    }

    fun openTermsAndConditions() {
        navigationChannel.send(NavigationTarget.LegalPage.TermsAndConditions(false))
    }

    /**
     * Back is sent before the youth-protection target, so the two are queued in that order.
     */
    fun navigateToYouthProtection() {
        navigationChannel.send(NavigationTarget.Back)
        navigationChannel.send(NavigationTarget.Mobile.ProfileMenu.ProfileToYouthProtection)
    }

    fun onAccountDeletionClicked() {
        navigationChannel.send(NavigationTarget.Mobile.AccountDeletion)
    }

    fun onNotificationsBottomDialogClicked() {
        navigationChannel.send(NavigationTarget.Mobile.ProfileMenu.BottomDialogProfileToNotifications)
    }

    /**
     * Reads the current value once and writes its opposite: ON becomes OFF, and any other value
     * becomes ON. The theme is applied only after the new setting has been written.
     */
    fun onDarkModeClicked() {
        viewModelScope.launch {
            val newDarkModeSetting = if (darkModeEnabledFlow.first()) DarkModeSetting.OFF else DarkModeSetting.ON
            setDarkModeSettingUseCase.setDarkModeSetting(newDarkModeSetting)
            uiThemeModeApplier.applyThemeMode()
        }
    }

    fun openHelp() {
        navigationChannel.send(NavigationTarget.Mobile.ProfileMenu.ProfileToHelp)
    }
}
